/*
 * Stand-in for Google Analytics v4 (play-services-analytics), which no registry here serves. A
 * plain stand-in: nothing is sent anywhere.
 */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Drops the hit, which the real Tracker would send.
     */
    public void send(Map<String, String> hit) {
    }
}
