/*
 * Returns Collections.emptyList from both factories, so adding this package to a React host
 * changes nothing. The lists are immutable and throw UnsupportedOperationException if a caller
 * adds to them.
 */
package com.galdedex.assistmanager.rnactivatevoucharwebview;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * The activate-voucher web view's package. This project holds none of its modules or view
 * managers, so it registers none.
 */
public class CustomRNWebViewActVPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // The same shared empty list on every call.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
