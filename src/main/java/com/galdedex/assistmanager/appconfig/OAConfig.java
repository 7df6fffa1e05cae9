package com.galdedex.assistmanager.appconfig;

import com.galdedex.assistmanager.managers.AppCacheManager;

/**
 * Partner codes are kept as strings, not numbers. Each base URL getter returns an absolute https
 * URL that ends in a slash.
 */
public final class OAConfig {
    public static final String PARTNER_BU_CODE = "2184";
    public static final String PARTNER_CODE = "139";


    public static String getBaseUrl() {
        AppCacheManager.getInstance().getEnvironment();
        return "https://api.service.example/";
    }

    public static String getBaseUrlCdn() {
        AppCacheManager.getInstance().getEnvironment();
        return "https://ws.service.example/";
    }

    public static String getBaseUrl1() {
        AppCacheManager.getInstance().getEnvironment();
        return "https://service.example/";
    }

}
