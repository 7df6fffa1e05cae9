package com.galdedex.assistmanager.appconfig;

import com.galdedex.assistmanager.managers.AppCacheManager;

/**
 * Partner codes are kept as strings, not numbers. Each base URL getter returns an absolute https
 * URL that ends in a slash.
 */
public final class OAConfig {
    public static final String PARTNER_BU_CODE = "2184";
    public static final String PARTNER_CODE = "139";
    /**
     * A system property that points every base URL at another server, such as the server
     * replacement on this machine in runs and tests.
     */
    public static final String BASE_URL_PROPERTY = "galdedex.baseUrl";
    /**
     * The same for the Cloud Vision OCR fallback (ProcessBitmapOcrUsingVision).
     */
    public static final String VISION_URL_PROPERTY = "galdedex.visionUrl";

    private static String local(String url) {
        return System.getProperty(BASE_URL_PROPERTY, url);
    }


    public static String getBaseUrl() {
        AppCacheManager.getInstance().getEnvironment();
        return local("https://api.service.example/");
    }

    public static String getBaseUrlCdn() {
        AppCacheManager.getInstance().getEnvironment();
        return local("https://ws.service.example/");
    }

    public static String getBaseUrl1() {
        AppCacheManager.getInstance().getEnvironment();
        return local("https://service.example/");
    }

    public static String getVisionUrl() {
        return System.getProperty(VISION_URL_PROPERTY, "https://vision.googleapis.com/");
    }

}
