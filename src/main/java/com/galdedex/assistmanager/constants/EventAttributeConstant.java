/*
 * Attribute names attached to tracked events: category, user type, product, device, plan, chat and
 * location details, and amounts. Most are readable labels with spaces or mixed case, and the exact
 * text is the key. Being interface fields, they are implicitly public static final and compile
 * into callers as constants.
 */
package com.galdedex.assistmanager.constants;

public interface EventAttributeConstant {
    String CATEGORY = "Category";
    String SUCCESS = "Success";
    String RESULT = "Result";
    String USER_TYPE = "User Type";
    /**
     * Snake_case variant of the user-type key, kept alongside the spaced label above.
     */
    String USER_TYPE_FIREBASE = "user_type";
    String SUB_CAT = "Sub Category";
    String ACTIVITY = "Activity";
    String CATALYST_UserGroup = "User Group";

    String PRODUCT = "Product";
    String DEVICE = "Device";
    String Type = "Type";
    String ACTION = "Action";
    String BRAND = "Brand";
    String MODEL = "Model";
    String PRICE = "Price";
    String SERVICETYPE = "ServiceType";

    String PLANCODE = "Plan code";
    String PLAN_NAME = "Plan name";
    String MANUFACTURER = "MANUFACTURER";
    String CHAT_CATEGORY = "Chat Category";
    String CHAT_PRODUCT = "Chat Product";
    String CHAT_SERVICE = "Chat Service";
    String CHAT_INTENT = "Chat Intent";
    String CHAT_ID = "Chat ID";
    String LOCATION = "Location";

    String NET_AMOUNT = "Net amount";
    String BU_NAME = "BU name";

    String PUSH_PERMISSION = "pushPermission";

    String LINK = "link";

}
