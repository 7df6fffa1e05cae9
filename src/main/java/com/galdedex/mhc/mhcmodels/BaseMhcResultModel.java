/*
 * Serializable holder for one test's outcome: a result string, whether the user had to step in,
 * and a running time as an int.
 */
package com.galdedex.mhc.mhcmodels;

import java.io.Serializable;

/**
 * The three fields are a String and two primitives, so default Java serialization covers them
 * without custom methods.
 */
public class BaseMhcResultModel implements Serializable {

    private String testResult;
    private boolean userIntervention;
    private int testRunningTime;

    public String getTestResult() {
        return testResult;
    }

    public int getTestRunningTime() {
        return testRunningTime;
    }

    public boolean isUserIntervention() {
        return userIntervention;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }

    public void setTestRunningTime(int testRunningTime) {
        this.testRunningTime = testRunningTime;
    }

    public void setUserIntervention(boolean userIntervention) {
        this.userIntervention = userIntervention;
    }
}
