/*
 * Stores a float shake force and a magnetometer result string. It also carries the inherited
 * result, running-time and user-intervention fields. All values are set and read through plain
 * accessors that do no checks.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class AccelerometerTestResultModel extends BaseMhcResultModel
{
    private float shakeForce;
    private String magnetometerTestResult;

    public String getMagnetometerTestResult() {
        return magnetometerTestResult;
    }

    public float getShakeForce() {
        return shakeForce;
    }

    public void setMagnetometerTestResult(String magnetometerTestResult) {
        this.magnetometerTestResult = magnetometerTestResult;
    }

    public void setShakeForce(float shakeForce) {
        this.shakeForce = shakeForce;
    }
}
