package com.galdedex.assistmanager.constants;

/**
 * Interface where all the google analytics static constants are present
 */
public interface GoogleAnallyticsEvent {
    /**
     * Category name passed as a literal string.
     */
    String GA_WATER_EVENT_CATEGORY = "Water";
}
