/*
 * Shared string and integer constants: keys for data and dialog arguments, home tab indices,
 * sub-category and report codes, a request code, launcher intent action names and secure-screen
 * event names.
 */
package com.galdedex.assistmanager;

public interface CommonConstants {

    public interface DATA_KEYS{
        String SESSION_TOKEN = "sessionToken";
        String DEV_ENVIRONMENT = "environment";
        String LOGOUT_SUCCESS = "logoutSuccess";
        String INBOX_NOTIFICATIONS_DATA = "notifications";
        String DEEPLINK = "deeplink";
        String USER_DATA = "userData";
        String TEMP_CUST_DATA = "temp_cust_data";
        String FAQ_URL = "faqUrl";
    }

    public interface HomeScreenTab {
        /**
         * Tab positions start at zero.
         */
        int TODAY_VIEW = 0;
        int EXPLORE_VIEW = 1;
    }

    /**
     * Argument keys for a dialog's text, buttons, title gravity, image, close-icon visibility and
     * outside-touch cancellation.
     */
    String DIALOG_DESCRIPTION = "dialog_description";
    String DIALOG_POSITIVE_BUTTON_TEXT = "dialog_positive_button_text";
    String DIALOG_NEGATIVE_BUTTON_TEXT = "dialog_negative_button_text";
    String DIALOG_TITLE = "dialog_title";
    String DIALOG_TITLE_TEXT_GRAVITY = "dialog_title_text_gravity";
    String DIALOG_IMAGE_RESOURCE = "dialog_image_resource";
    String IS_HIDE_DIALOG_CROSS_IMG = "is_hide_dialog_cross_img";
    String KEY_TEST_GROUP_NAME = "test_group_name";
    String KEY_IS_FROM_RATING = "key_is_from_rating";
    String MHC_BUYBACK_TESTS_DATA = "mhc_buyback_tests_data";
    String SET_CANCEL_ON_TOUCH_OUTSIDE= "set_cancel_on_touch_outside";

    String SUB_CATEGORY_CODE_WP01 = "WP01";
    String SUB_CATEGORY_CODE_IDF = "IDF";
    String SUB_CATEGORY_CODE_WHC = "WHC";

    String SUB_CATEGORY_CODE_EW = "EW";

    String REPORT_TYPE_JOBSHEET = "JOBSHEET";

    /**
     * Request code for an email-ID request; it must differ from the other request codes used by
     * the same activity.
     */
    int REQ_EMAIL_ID = 1023;

    String ACTION_ROOT_TO_TOP = "ROOT_TO_TOP";
    String ACTION_HANDLE_NATIVE_DEEPLINK = "HANDLE_NATIVE_DEEPLINK";
    String SECURE_SCREEN = "SECURE_SCREEN";

    String SAVE_ESSENTIAL_DATA = "SAVE_ESSENTIAL_DATA";

    /**
     * Collects the four action strings above, so a new launcher action has to be listed here as
     * well for code that checks this array.
     */
    String[] LAUNCHER_ACTIONS = {ACTION_ROOT_TO_TOP, ACTION_HANDLE_NATIVE_DEEPLINK, SECURE_SCREEN, SAVE_ESSENTIAL_DATA};

    interface RatingActivity {
        String MHC = "MHC";
    }

    interface IMEIFlow {
        String FD = "fd";
        String BUYBACK = "buyback";
    }

    interface SecureScreenEvents {
        String LOW_AMBIENT_LIGHT = "lowAmbientLight";
        String USE_CONNECTED = "usbConnected";
    }
}
