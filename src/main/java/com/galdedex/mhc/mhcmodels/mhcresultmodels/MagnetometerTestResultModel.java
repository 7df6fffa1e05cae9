/*
 * Adds one double angle value to the inherited result fields. It reads 0.0 until it is set.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class MagnetometerTestResultModel extends BaseMhcResultModel
{
    private double angleValue;

    public double getAngleValue() {
        return angleValue;
    }

    public void setAngleValue(double angleValue) {
        this.angleValue = angleValue;
    }
}
