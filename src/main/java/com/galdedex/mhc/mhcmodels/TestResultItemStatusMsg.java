package com.galdedex.mhc.mhcmodels;

/**
 * The messages a result row shows for a passed, failed or skipped test. Each may be a format
 * string that takes the test name.
 */
public class TestResultItemStatusMsg {

    private String successMsg;
    private String failMsg;
    private String skipMsg;

    public TestResultItemStatusMsg(String successMsg, String failMsg, String skipMsg) {
        this.successMsg = successMsg;
        this.failMsg = failMsg;
        this.skipMsg = skipMsg;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public String getSkipMsg() {
        return skipMsg;
    }
}
