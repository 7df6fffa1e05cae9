/*
 * Stand-in for CodePush (npm react-native-code-push), which no registry here serves. It downloads
 * no update, so the bundle is always the one shipped in the app's assets.
 */
package com.microsoft.codepush.react;

public class CodePush {

    public static String getJSBundleFile() {
        return "assets://index.android.bundle";
    }
}
