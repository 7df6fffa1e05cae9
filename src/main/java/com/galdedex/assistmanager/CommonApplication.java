/*
 * A lazily created singleton holding the app version and application ID that MainApplication
 * passes in at startup.
 */
package com.galdedex.assistmanager;

public class CommonApplication {
    private static CommonApplication instance;
    private String appVersion;
    private String applicationId;

    private CommonApplication() {

    }

    public static CommonApplication getIntance() {
        if (instance == null) {
            instance = new CommonApplication();
        }
        return instance;
    }

    /**
     * Both getters return null until init has been called.
     */
    public String getAppVersion() {
        return this.appVersion;
    }




    public String getApplicationId() {
        return this.applicationId;
    }

    public void init(String appVersion, String applicationId) {
        this.appVersion = appVersion;
        this.applicationId = applicationId;
    }
}
