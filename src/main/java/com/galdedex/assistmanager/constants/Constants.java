/*
 * Shared string keys and markers, with a nested interface that groups a customer-type value.
 */
package com.galdedex.assistmanager.constants;

public interface Constants {

    String SHOW_NOTIFICATION_SCREEN_BROADCAST = "show_notification_screen_broadcast";
    String NOTIFICATION_FLOW = "ABB";
    String KEY_IS_TEST_AUTOMATIC = "key_show_test_status";
    String KEY_MHC_TEST_ID = "key_mhc_test_id";
    String MOVE_NEXT = "move_next";

    interface CustomerType {
        String NOT_VERIFIED = "NOT_VERIFIED";
    }
}
