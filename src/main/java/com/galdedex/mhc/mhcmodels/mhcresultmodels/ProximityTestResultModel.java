/*
 * Holds two parallel groups of readings, one for a proximity sensor and one for a light sensor.
 * Each group has a current value, a maximum value, a result string and a presence flag. The groups
 * share no state, and every accessor reads or writes a single field directly, so callers fill each
 * group on its own. Fields not set keep Java defaults: 0.0 for the floats, null for the strings
 * and false for the flags.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class ProximityTestResultModel extends BaseMhcResultModel
{
    /**
     * No check keeps the value at or below its maximum. Both are stored exactly as passed, so any
     * comparison between them is done by the caller.
     */
    private float proximitySensorValue;
    private float proximitySensorMaxValue;
    private String proximitySensorResult;
    /**
     * Defaults to false, so a model that was never updated reports the sensor as absent even if
     * its value fields were set.
     */
    private boolean proximitySensorPresent;
    /**
     * The light group mirrors the proximity group field for field. Changing one sensor's fields
     * has no effect on the other's.
     */
    private float lightSensorValue;
    private float lightSensorMaxValue;
    private String lightSensorResult;
    /**
     * Like the proximity flag, this reads false until set, independent of the light value, maximum
     * and result fields.
     */
    private boolean lightSensorPresent;

    public float getLightSensorMaxValue() {
        return lightSensorMaxValue;
    }

    public String getLightSensorResult() {
        return lightSensorResult;
    }

    public float getLightSensorValue() {
        return lightSensorValue;
    }

    public float getProximitySensorMaxValue() {
        return proximitySensorMaxValue;
    }

    public String getProximitySensorResult() {
        return proximitySensorResult;
    }

    public float getProximitySensorValue() {
        return proximitySensorValue;
    }

    public boolean isLightSensorPresent() {
        return lightSensorPresent;
    }

    public boolean isProximitySensorPresent() {
        return proximitySensorPresent;
    }

    public void setLightSensorMaxValue(float lightSensorMaxValue) {
        this.lightSensorMaxValue = lightSensorMaxValue;
    }

    public void setLightSensorPresent(boolean lightSensorPresent) {
        this.lightSensorPresent = lightSensorPresent;
    }

    public void setLightSensorResult(String lightSensorResult) {
        this.lightSensorResult = lightSensorResult;
    }

    public void setLightSensorValue(float lightSensorValue) {
        this.lightSensorValue = lightSensorValue;
    }

    public void setProximitySensorMaxValue(float proximitySensorMaxValue) {
        this.proximitySensorMaxValue = proximitySensorMaxValue;
    }

    public void setProximitySensorPresent(boolean proximitySensorPresent) {
        this.proximitySensorPresent = proximitySensorPresent;
    }

    public void setProximitySensorResult(String proximitySensorResult) {
        this.proximitySensorResult = proximitySensorResult;
    }

    public void setProximitySensorValue(float proximitySensorValue) {
        this.proximitySensorValue = proximitySensorValue;
    }
}
