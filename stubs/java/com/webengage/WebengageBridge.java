/*
 * Stand-in for the React Native WebEngage bridge (npm react-native-webengage), which no registry
 * here serves. Only the members this app calls: a native module with no methods of its own.
 */
package com.webengage;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class WebengageBridge extends ReactContextBaseJavaModule {

    private static WebengageBridge instance;
    private ReactApplicationContext reactNativeContext;

    private WebengageBridge(ReactApplicationContext context) {
        super(context);
        reactNativeContext = context;
    }

    public static synchronized WebengageBridge getInstance() {
        if (instance == null) {
            instance = new WebengageBridge(null);
        }
        return instance;
    }

    public static synchronized WebengageBridge getInstance(ReactApplicationContext context) {
        if (instance == null || instance.reactNativeContext == null) {
            instance = new WebengageBridge(context);
        }
        return instance;
    }

    public void setReactNativeContext(ReactApplicationContext context) {
        reactNativeContext = context;
    }

    @NonNull
    @Override
    public String getName() {
        return "WebengageBridge";
    }
}
