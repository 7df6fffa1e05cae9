/*
 * Supplies the React packages for a ReactNativeHost: the main package and one autolinked package,
 * each newly created per call.
 */
package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;
import com.webengage.WebengagePackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The packages React Native's autolinking would list: the main React package and the autolinked
 * packages whose classes are in this project.
 */
public class PackageList {

    private final ReactNativeHost reactNativeHost;

    public PackageList(ReactNativeHost reactNativeHost) {
        this.reactNativeHost = reactNativeHost;
    }

    /**
     * Builds new package instances and a new ArrayList on every call, so a caller can add or
     * remove packages without changing what later calls return.
     */
    public List<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.asList(
                new MainReactPackage(),
                new WebengagePackage()));
    }
}
