package com.galdedex.mhc.mhcmodels;

/**
 * Links a local test id to the id the server knows the test by (for example "Q_WIFI") and the
 * test name sent with its result (for example "wifi").
 */
public class ServerTestMappingModel {

    private int localTestId;
    private String serverTestId;
    private String testName;

    public ServerTestMappingModel(int localTestId, String serverTestId, String testName) {
        this.localTestId = localTestId;
        this.serverTestId = serverTestId;
        this.testName = testName;
    }

    public int getLocalTestId() {
        return localTestId;
    }

    public String getServerTestId() {
        return serverTestId;
    }

    public String getTestName() {
        return testName;
    }
}
