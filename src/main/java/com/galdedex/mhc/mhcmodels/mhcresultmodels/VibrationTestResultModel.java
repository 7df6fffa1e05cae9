/*
 * Records one variance value for each of the X, Y and Z axes, each a double, plus the inherited
 * result fields.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class VibrationTestResultModel extends BaseMhcResultModel
{
    /**
     * The three axes are independent fields, each defaulting to 0.0. No accessor combines them, so
     * any threshold or total is worked out by the code that reads them.
     */
    private double varianceValueX;
    private double varianceValueY;
    private double varianceValueZ;

    public double getVarianceValueX() {
        return varianceValueX;
    }

    public double getVarianceValueY() {
        return varianceValueY;
    }

    public double getVarianceValueZ() {
        return varianceValueZ;
    }

    public void setVarianceValueX(double varianceValueX) {
        this.varianceValueX = varianceValueX;
    }

    public void setVarianceValueY(double varianceValueY) {
        this.varianceValueY = varianceValueY;
    }

    public void setVarianceValueZ(double varianceValueZ) {
        this.varianceValueZ = varianceValueZ;
    }
}
