/*
 * Connects React Native to stored strings. getData reads a value by key from GaldeDexPreferences
 * and passes it to the given Callback, and saveData writes a value under a key.
 */
package com.galdedex.assistmanager;

import com.facebook.react.bridge.Callback;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;

public class RNDataManager {

    public static void getData(String key, Callback callback){

        String strReceived = GaldeDexPreferences.getInstance().getString(key);
        callback.invoke(strReceived);
    }


    public static void saveData(String key,String data){
        GaldeDexPreferences.getInstance().putString(key, data);
    }
}
