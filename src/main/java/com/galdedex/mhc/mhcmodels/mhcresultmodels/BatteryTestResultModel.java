/*
 * Holds a battery level, temperature, voltage and a charging-port result string, besides the
 * inherited result fields. Accessors only copy values in and out.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class BatteryTestResultModel extends BaseMhcResultModel
{
    private int batteryLevel;
    /**
     * Temperature and voltage default to 0.0 and level to 0, so a value that was never set cannot
     * be told apart from a measured zero.
     */
    private float batteryTemp;
    private float batteryVoltage;
    private String chargingPortResult;

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public float getBatteryTemp() {
        return batteryTemp;
    }

    public float getBatteryVoltage() {
        return batteryVoltage;
    }

    public String getChargingPortResult() {
        return chargingPortResult;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBatteryTemp(float batteryTemp) {
        this.batteryTemp = batteryTemp;
    }

    public void setBatteryVoltage(float batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public void setChargingPortResult(String chargingPortResult) {
        this.chargingPortResult = chargingPortResult;
    }
}
