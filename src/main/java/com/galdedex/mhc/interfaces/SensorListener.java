/*
 * Base callbacks for a missing sensor or unconfigured fingerprint, extended by other listeners.
 */
package com.galdedex.mhc.interfaces;

public interface SensorListener {
    public void onSensorNotPresent();
    public void onFingerprintNotConfigured();
}
