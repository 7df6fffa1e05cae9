/*
 * Sensor callback receiving raw gyroscope and accelerometer value arrays separately.
 */
package com.galdedex.mhc.interfaces;

public interface GyroscopeListener extends SensorListener {
    void onSensorChangedGyro(float[] values);

    void onSensorChangedAccelero(float[] values);
}
