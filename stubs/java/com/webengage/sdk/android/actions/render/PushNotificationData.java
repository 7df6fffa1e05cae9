/*
 * Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no registry here
 * serves. Only the members this app calls; nothing is sent anywhere.
 */
package com.webengage.sdk.android.actions.render;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A push notification built from its payload. Calls to action come from the payload's
 * "callToActions" array ({id, actionLink}), the first one being the prime one; the timer style's
 * time zone from "timeZone".
 */
public class PushNotificationData {

    private final JSONObject payload;

    public PushNotificationData(JSONObject payload) {
        this.payload = payload;
    }

    public JSONObject getPushPayloadJSON() {
        return payload;
    }

    public CallToAction getCallToActionById(String id) {
        JSONArray actions = payload.optJSONArray("callToActions");
        for (int i = 0; actions != null && i < actions.length(); i++) {
            JSONObject action = actions.optJSONObject(i);
            if (action != null && action.optString("id").equals(id)) {
                return new CallToAction(id, action.optString("actionLink"));
            }
        }
        return null;
    }

    public CallToAction getPrimeCallToAction() {
        JSONArray actions = payload.optJSONArray("callToActions");
        JSONObject action = actions == null ? null : actions.optJSONObject(0);
        return action == null ? null : new CallToAction(action.optString("id"), action.optString("actionLink"));
    }

    public TimerStyleData getTimerStyleData() {
        return new TimerStyleData(payload.optString("timeZone", "USER"));
    }
}
