/*
 * Serializable base that the other result models in this package extend, so they inherit its
 * result string, integer running time and user-intervention flag. Every accessor reads or writes a
 * field directly, without validation.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

import java.io.Serializable;

public class BaseMhcResultModel implements Serializable
{
    private String testResult;
    private int testRunningTime;
    /**
     * Starts as true, so isUserIntervention returns true until setUserIntervention(false) is
     * called.
     */
    private boolean userIntervention = true;

    /**
     * Package-private, so any subclass must be in this package and outside code cannot create the
     * base type directly.
     */
    BaseMhcResultModel() {
    }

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
