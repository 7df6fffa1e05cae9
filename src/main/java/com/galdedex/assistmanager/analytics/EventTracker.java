/*
 * Single-constant enum taken as a parameter by AnalyticsManager's three-argument trackEvent.
 */
package com.galdedex.assistmanager.analytics;

public enum EventTracker {
    WEB_ENGAGE;
}
