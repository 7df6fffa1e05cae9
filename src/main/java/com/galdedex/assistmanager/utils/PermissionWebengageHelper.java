/*
 * Sends one analytics event for the user's answer to a runtime permission prompt. The constructor
 * captures the permission, its allow state and the screen location. triggerWebEngageEvent maps the
 * permission to an event name through PermissionWebengageUtil and the state to an action label,
 * and sends nothing if any of the three is empty.
 */
package com.galdedex.assistmanager.utils;

import android.text.TextUtils;

import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.permissionmodels.PermissionAllowState;

import java.util.HashMap;
import java.util.Map;

public class PermissionWebengageHelper {

    private String permission;
    private String location;
    private PermissionAllowState allowState;

    private String getActionLabel() {
        // allowState must be non-null, because a switch on a null enum throws
        // NullPointerException. Both deny variants share the "Deny" label, and any other unlisted
        // state yields "", which suppresses the event.
        switch (allowState) {
            case DENY:
            case DENY_RATIONALE:
                return "Deny";

            case ALLOW:
                return "Allow";

            case ALWAYS_DENY:
                return "Always Deny";

            default:
                return "";
        }
    }

    public PermissionWebengageHelper(String permission, PermissionAllowState allowState, String location) {
        this.permission = permission;
        this.allowState = allowState;
        this.location = location;
    }

    public void triggerWebEngageEvent() {
        String eventName = PermissionWebengageUtil.getWebEngagePermissionEvent(permission);
        String action = getActionLabel();
        // For example, a permission missing from PermissionWebengageUtil's table yields an empty
        // event name, so no event is sent.
        if (TextUtils.isEmpty(eventName)
                || TextUtils.isEmpty(action)
                || TextUtils.isEmpty(location))
            return;

        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("Location", location);
        eventMap.put("Action", action);
        AnalyticsManager.getInstance().trackEvent(eventName, eventMap, EventTracker.WEB_ENGAGE);
    }
}
