/*
 * Sensor callback reporting shake force, extending the shared sensor-absence callbacks.
 */
package com.galdedex.mhc.interfaces;

public interface AccelerometerListener extends SensorListener  {
    public void onShake(float force);
}
