/*
 * Collects string constants: relative paths, lower-case key names, a set of push-message field
 * names, two upper-case identifiers and one embedded JSON document that lists six appliance
 * subcategories. Because the type is an interface, every field is implicitly public, static and
 * final. Each is a literal compile-time constant that Java copies into any class using it, so a
 * changed value reaches that class only after it is recompiled. Nothing here runs or holds mutable
 * state. What matters is that each value matches, character for character, whatever it is compared
 * with or parsed by.
 */
package com.galdedex.constants;

public interface Constant {
    /**
     * The value is a relative path with no leading or trailing slash, so joining it to a base
     * without adding a separator would run the segments together.
     */
    String DL_AUTH_LOGINREDIRECT = "user-service/auth/loginRedirect";
    String TAB_SELECTION = "tab_selection";
    String TEMP_CUSTOMER_DETAILS = "temp_customer_details";

    /**
     * DL_MHC_RESULT is not a child of DL_MHC: its value begins with mhc, not mobile/mhc. Neither
     * path can be built from the other by appending a segment, so each must be used whole.
     */
    String DL_MHC = "mobile/mhc";
    String DL_MHC_RESULT = "mhc/result";
    /**
     * Lookups go by the value user_mobile, not by the constant's name, so data stored under any
     * other spelling will not match.
     */
    String MOBILE_NUMBER = "user_mobile";
    String RELAUNCH_FROM_APP = "relaunch_from_app";

    /**
     * These eight values mix single words, camelCase (commId, memId, custId) and snake_case
     * (offer_id, outlet_code). A string-keyed lookup is exact in case and spelling, so each field
     * of an incoming message is found only under the value written here.
     */
    String GCM_PUSH_MESSAGE = "message";
    String GCM_PUSH_TITLE = "title";
    String GCM_PUSH_TYPE = "type";
    String GCM_PUSH_COMM_ID = "commId";
    String GCM_PUSH_MEM_ID = "memId";
    String GCM_PUSH_CUST_ID = "custId";
    String GCM_PUSH_OFFER_ID = "offer_id";
    String GCM_PUSH_OFFER_OUTLET_CODE = "outlet_code";

    /**
     * A single escaped JSON literal whose one top-level key, subCategories, holds an array of six
     * objects. Each object has a display name, a short code (TV, WM, HT, REF, AC, MW), an order
     * given as the strings "1" to "6" in array sequence, and twelve URLs: an image and an icon for
     * each density from ldpi to xxxhdpi. Within an entry the image and icon URLs are identical and
     * differ across densities only by folder, with spaces encoded as %20. Edits must keep the
     * quotes escaped and the JSON valid. A constant string is capped at 65535 bytes in the class
     * file.
     */
    String homeCategoryDefault = "{\"subCategories\":[{\"subCategoryName\":\"Television\",\"subCategoryCode\":\"TV\",\"subCatImageUrlHdpi\":\"https://assets.example/static/images/mobile/android/hdpi/Group%20452.png\",\"subCatIconUrlHdpi\":\"https://assets.example/static/images/mobile/android/hdpi/Group%20452.png\",\"subCatImageUrlLdpi\":\"https://assets.example/static/images/mobile/android/ldpi/Group%20452.png\",\"subCatIconUrlLdpi\":\"https://assets.example/static/images/mobile/android/ldpi/Group%20452.png\",\"subCatImageUrlMdpi\":\"https://assets.example/static/images/mobile/android/mdpi/Group%20452.png\",\"subCatIconUrlMdpi\":\"https://assets.example/static/images/mobile/android/mdpi/Group%20452.png\",\"subCatImageUrlXhdpi\":\"https://assets.example/static/images/mobile/android/xhdpi/Group%20452.png\",\"subCatIconUrlXhdpi\":\"https://assets.example/static/images/mobile/android/xhdpi/Group%20452.png\",\"subCatImageUrlXxhdpi\":\"https://assets.example/static/images/mobile/android/xxhdpi/Group%20452.png\",\"subCatIconUrlXxhdpi\":\"https://assets.example/static/images/mobile/android/xxhdpi/Group%20452.png\",\"subCatImageUrlXxxhdpi\":\"https://assets.example/static/images/mobile/android/xxxhdpi/Group%20452.png\",\"subCatIconUrlXxxhdpi\":\"https://assets.example/static/images/mobile/android/xxxhdpi/Group%20452.png\",\"order\":\"1\"},{\"subCategoryName\":\"Washing Machine\",\"subCategoryCode\":\"WM\",\"subCatImageUrlHdpi\":\"https://assets.example/static/images/mobile/android/hdpi/Group%20463.png\",\"subCatIconUrlHdpi\":\"https://assets.example/static/images/mobile/android/hdpi/Group%20463.png\",\"subCatImageUrlLdpi\":\"https://assets.example/static/images/mobile/android/ldpi/Group%20463.png\",\"subCatIconUrlLdpi\":\"https://assets.example/static/images/mobile/android/ldpi/Group%20463.png\",\"subCatImageUrlMdpi\":\"https://assets.example/static/images/mobile/android/mdpi/Group%20463.png\",\"subCatIconUrlMdpi\":\"https://assets.example/static/images/mobile/android/mdpi/Group%20463.png\",\"subCatImageUrlXhdpi\":\"https://assets.example/static/images/mobile/android/xhdpi/Group%20463.png\",\"subCatIconUrlXhdpi\":\"https://assets.example/static/images/mobile/android/xhdpi/Group%20463.png\",\"subCatImageUrlXxhdpi\":\"https://assets.example/static/images/mobile/android/xxhdpi/Group%20463.png\",\"subCatIconUrlXxhdpi\":\"https://assets.example/static/images/mobile/android/xxhdpi/Group%20463.png\",\"subCatImageUrlXxxhdpi\":\"https://assets.example/static/images/mobile/android/xxxhdpi/Group%20463.png\",\"subCatIconUrlXxxhdpi\":\"https://assets.example/static/images/mobile/android/xxxhdpi/Group%20463.png\",\"order\":\"2\"},{\"subCategoryName\":\"Home Theatre\",\"subCategoryCode\":\"HT\",\"subCatImageUrlHdpi\":\"https://assets.example/static/images/mobile/android/hdpi/Group%20487.png\",\"subCatIconUrlHdpi\":\"https://assets.example/static/images/mobile/android/hdpi/Group%20487.png\",\"subCatImageUrlLdpi\":\"https://assets.example/static/images/mobile/android/ldpi/Group%20487.png\",\"subCatIconUrlLdpi\":\"https://assets.example/static/images/mobile/android/ldpi/Group%20487.png\",\"subCatImageUrlMdpi\":\"https://assets.example/static/images/mobile/android/mdpi/Group%20487.png\",\"subCatIconUrlMdpi\":\"https://assets.example/static/images/mobile/android/mdpi/Group%20487.png\",\"subCatImageUrlXhdpi\":\"https://assets.example/static/images/mobile/android/xhdpi/Group%20487.png\",\"subCatIconUrlXhdpi\":\"https://assets.example/static/images/mobile/android/xhdpi/Group%20487.png\",\"subCatImageUrlXxhdpi\":\"https://assets.example/static/images/mobile/android/xxhdpi/Group%20487.png\",\"subCatIconUrlXxhdpi\":\"https://assets.example/static/images/mobile/android/xxhdpi/Group%20487.png\",\"subCatImageUrlXxxhdpi\":\"https://assets.example/static/images/mobile/android/xxxhdpi/Group%20487.png\",\"subCatIconUrlXxxhdpi\":\"https://assets.example/static/images/mobile/android/xxxhdpi/Group%20487.png\",\"order\":\"3\"},{\"subCategoryName\":\"Refrigerator\",\"subCategoryCode\":\"REF\",\"subCatImageUrlHdpi\":\"https://assets.example/static/images/mobile/android/hdpi/Group%20457.png\",\"subCatIconUrlHdpi\":\"https://assets.example/static/images/mobile/android/hdpi/Group%20457.png\",\"subCatImageUrlLdpi\":\"https://assets.example/static/images/mobile/android/ldpi/Group%20457.png\",\"subCatIconUrlLdpi\":\"https://assets.example/static/images/mobile/android/ldpi/Group%20457.png\",\"subCatImageUrlMdpi\":\"https://assets.example/static/images/mobile/android/mdpi/Group%20457.png\",\"subCatIconUrlMdpi\":\"https://assets.example/static/images/mobile/android/mdpi/Group%20457.png\",\"subCatImageUrlXhdpi\":\"https://assets.example/static/images/mobile/android/xhdpi/Group%20457.png\",\"subCatIconUrlXhdpi\":\"https://assets.example/static/images/mobile/android/xhdpi/Group%20457.png\",\"subCatImageUrlXxhdpi\":\"https://assets.example/static/images/mobile/android/xxhdpi/Group%20457.png\",\"subCatIconUrlXxhdpi\":\"https://assets.example/static/images/mobile/android/xxhdpi/Group%20457.png\",\"subCatImageUrlXxxhdpi\":\"https://assets.example/static/images/mobile/android/xxxhdpi/Group%20457.png\",\"subCatIconUrlXxxhdpi\":\"https://assets.example/static/images/mobile/android/xxxhdpi/Group%20457.png\",\"order\":\"4\"},{\"subCategoryName\":\"Air Conditioner\",\"subCategoryCode\":\"AC\",\"subCatImageUrlHdpi\":\"https://assets.example/static/images/mobile/android/hdpi/Group%20468.png\",\"subCatIconUrlHdpi\":\"https://assets.example/static/images/mobile/android/hdpi/Group%20468.png\",\"subCatImageUrlLdpi\":\"https://assets.example/static/images/mobile/android/ldpi/Group%20468.png\",\"subCatIconUrlLdpi\":\"https://assets.example/static/images/mobile/android/ldpi/Group%20468.png\",\"subCatImageUrlMdpi\":\"https://assets.example/static/images/mobile/android/mdpi/Group%20468.png\",\"subCatIconUrlMdpi\":\"https://assets.example/static/images/mobile/android/mdpi/Group%20468.png\",\"subCatImageUrlXhdpi\":\"https://assets.example/static/images/mobile/android/xhdpi/Group%20468.png\",\"subCatIconUrlXhdpi\":\"https://assets.example/static/images/mobile/android/xhdpi/Group%20468.png\",\"subCatImageUrlXxhdpi\":\"https://assets.example/static/images/mobile/android/xxhdpi/Group%20468.png\",\"subCatIconUrlXxhdpi\":\"https://assets.example/static/images/mobile/android/xxhdpi/Group%20468.png\",\"subCatImageUrlXxxhdpi\":\"https://assets.example/static/images/mobile/android/xxxhdpi/Group%20468.png\",\"subCatIconUrlXxxhdpi\":\"https://assets.example/static/images/mobile/android/xxxhdpi/Group%20468.png\",\"order\":\"5\"},{\"subCategoryName\":\"Microwave Oven\",\"subCategoryCode\":\"MW\",\"subCatImageUrlHdpi\":\"https://assets.example/static/images/mobile/android/hdpi/Group%20492.png\",\"subCatIconUrlHdpi\":\"https://assets.example/static/images/mobile/android/hdpi/Group%20492.png\",\"subCatImageUrlLdpi\":\"https://assets.example/static/images/mobile/android/ldpi/Group%20492.png\",\"subCatIconUrlLdpi\":\"https://assets.example/static/images/mobile/android/ldpi/Group%20492.png\",\"subCatImageUrlMdpi\":\"https://assets.example/static/images/mobile/android/mdpi/Group%20492.png\",\"subCatIconUrlMdpi\":\"https://assets.example/static/images/mobile/android/mdpi/Group%20492.png\",\"subCatImageUrlXhdpi\":\"https://assets.example/static/images/mobile/android/xhdpi/Group%20492.png\",\"subCatIconUrlXhdpi\":\"https://assets.example/static/images/mobile/android/xhdpi/Group%20492.png\",\"subCatImageUrlXxhdpi\":\"https://assets.example/static/images/mobile/android/xxhdpi/Group%20492.png\",\"subCatIconUrlXxhdpi\":\"https://assets.example/static/images/mobile/android/xxhdpi/Group%20492.png\",\"subCatImageUrlXxxhdpi\":\"https://assets.example/static/images/mobile/android/xxxhdpi/Group%20492.png\",\"subCatIconUrlXxxhdpi\":\"https://assets.example/static/images/mobile/android/xxxhdpi/Group%20492.png\",\"order\":\"6\"}]}";
    /**
     * Unlike the path constants above, this value is a plain key name rather than a path.
     */
    String DEEPLINK_URL_STRING = "deeplink_url_string";
    /**
     * These two values are upper-case identifiers, unlike the lower-case keys elsewhere here. A
     * case-sensitive comparison matches only input written in upper case.
     */
    String ID_FENCE_DARK_WEB_MONITORING = "DARK_WEB_MONITORING";
    String INSPECTION = "INSPECTION";
    // Variables for notification channel.
    String notificationChannelId = "1001";
}
