/*
 * Callbacks delivering each new azimuth value, or reporting no magnetometer.
 */
package com.galdedex.mhc.interfaces;

public interface CompassListener {
    public void onNewAzimuth(float azimuth);
    public void onMagnetometerNotPresent();
}
