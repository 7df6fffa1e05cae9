/*
 * Hands React Native one native module, the WebengageBridge instance for the given context, and
 * passes that same context to the bridge before returning the list. No view managers are supplied.
 */
package com.webengage;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebengagePackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    new StringBuilder().append("createNativeModules: ").append(reactContext);
    List<NativeModule> modules = new ArrayList<>();
    modules.add(WebengageBridge.getInstance(reactContext));
      WebengageBridge.getInstance(reactContext).setReactNativeContext(reactContext);
    return modules;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // The list is empty and cannot be changed, so this package adds no native UI components.
    return Collections.emptyList();
  }
}
