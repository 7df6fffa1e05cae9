/*
 * Shared constants for the health-check module: key strings, dialog button codes, test status
 * codes, numeric test ids and names, and timing values in milliseconds. As interface fields, every
 * value is implicitly public static final and a compile-time constant, so changing one means
 * recompiling the code that uses it.
 */
package com.galdedex.mhc.mhcconstants;

public interface MhcConstants {

    String COMING_FROM_MHC_LOCAL_PUSH = "coming_from_mhc_local_push";
    String PUSH_NOTIF_ROW_ID = "push_notif_row_id";
    String FROM_NOTIFICATION = "fromNotification";

    String KEY_TEST_GROUP_NAME = "key_test_group_name";
    String KEY_SHOULD_CLEAR_TESTS = "key_should_clear_tests";
    /**
     * Button codes 4 and 5 tell positive and negative clicks apart, so the two must stay distinct.
     */
    int DIALOG_POSITIVE_BUTTON_CLICK = 4;
    int DIALOG_NEGATIVE_BUTTON_CLICK = 5;


    /**
     * Status codes 1, 2 and 3 are declared together and are all distinct.
     */
    int MHC_TEST_FAILED = 1, MHC_TEST_COMPLETED = 2, MHC_TEST_RUNNING = 3;

    /**
     * One numeric id per hardware test; all fourteen ids here are different, so a new id must
     * avoid the existing values.
     */
    interface TestId {
        int EARPHONES = 1061;
        int BACK_BUTTON = 1043;
        int BLUETOOTH = 1072;
        int VOLUME_UP = 1041;
        int VOLUME_DOWN = 1042;
        int CHARGER = 1062;
        int VIBRATION = 1023;
        int GYROSCOPE = 1054;
        int MULTI_TOUCH = 1001;
        int WIFI = 1071;
        int RAM = 1074;
        int BATTERY = 1075;
        int STORAGE = 1076;
        int ANTENNA = 1073;

    }

    String TYPE_MHC = "MHC";
    String TEST_HEALTH = "test_health";


    //Test Time Constants
    String TEST_TOTAL_TIME = "Test Total Time";
    String TEST_PERCENTAGE = "test_percentage";






    String SECOND_TEST = "second_test";
    String FIRST_TEST = "first_test";
    String KEY_IS_BUY_BACK_FLOW = "key_is_buy_back_flow";
    /**
     * One second, written as 1 * 1000L so the result is a long.
     */
    long TEST_SCREEN_FINISH_TIME = 1 * 1000L;


   /*============MHC test durations=========*/

    //10 s
    long COUNT_DOWN_TIME_LEVEL_ONE = 10 * 1000L;

    //15 seconds
    long COUNT_DOWN_TIME_LEVEL_TWO = 15 * 1000L;

    //30 seconds
    long COUNT_DOWN_TIME_LEVEL_THREE = 30 * 1000L;

    //*********alarm manager constants*********************************
    int ALARM_NEXT_DAY = 1;

    /**
     * Each day value is the day number minus one: second day 1, third 2, seventh 6, fifteenth 14;
     * ALARM_NEXT_DAY also has the value 1.
     */
    int ALARM_ON_SECOND_DAY = 1;

    int ALARM_ON_THREETH_DAY = 2;

    int ALARM_ON_SEVENTH_DAY = 6;

    int ALARM_ON_FIFTEENTH_DAY = 14;

    //1 second
    long COUNT_DOWN_TIME_ONE = 1000L;

    //2 seconds
    long COUNT_DOWN_TIME_TWO = 2000L;

    //3 seconds
    long COUNT_DOWN_TIME_THREE = 3000L;








    /**
     * Same value as COUNT_DOWN_TIME_LEVEL_TWO, 15000 ms.
     */
    long COUNT_DOWN_TIME_FIFTEEN = 15 * 1000L;

    String XIAOMI = "Xiaomi";

    String KEY_MESSAGE = "message";

    String SHOULD_LAUNCH_HOME_ON_BACK_PRESS = "SHOULD_LAUNCH_HOME_ON_BACK_PRESS";

    String SERIALIZE_LIST_KEY = "serialize_list_key";

    String KEY_PERMISSION_LIST = "permission_list";

    String ISSUES_COUNT = "issues_count";
    String COMBINE_TEST_STATUS = "combine_test_status";


    /**
     * Test name strings; ANTENNA and STORAGE are lower-case, while the others are capitalized
     * words.
     */
    interface TestName {

        String BACK_BUTTON = "Back";
        String VOLUME_UP = "Volume Up";
        String VOLUME_DOWN = "Volume Down";
        String ANTENNA = "antenna";
        String STORAGE = "storage";

    }
    String KEY_TEST_LIST="key_test_list";
}
