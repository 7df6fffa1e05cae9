/*
 * Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no registry here
 * serves. Only the members this app calls; nothing is sent anywhere.
 */
package com.webengage.sdk.android.actions.render;

public class CallToAction {

    private final String id;
    private final String action;

    public CallToAction(String id, String action) {
        this.id = id;
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public String getAction() {
        return action;
    }
}
