/*
 * An exception whose message records the cached mobile number and customer ID, the current time,
 * what started the crash (initializer) and the data it was called with (calledFrom).
 */
package com.galdedex.app_for_all.reactflow;

import com.galdedex.assistmanager.managers.AppCacheManager;

import java.util.Date;

/**
 * This class to create crash specific to React Native.
 */
public class ReactNativeCrash extends Exception {
    public ReactNativeCrash(String calledFrom, String initializer, boolean isFatal) {
        super("React Native view from global handler"
                + " for mobile number "+AppCacheManager.getInstance().getMobileNumber()+" & Customer ID "+ AppCacheManager.getInstance().getCustomerId()+" \n "
                + " on " + new Date().toString() + " caused by " + initializer
                + " \n  with data ' " + calledFrom + " '");
    }
}
