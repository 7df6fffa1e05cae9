package com.galdedex.mhc.fragments.testsgroupfragments.sensors;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.galdedex.mhc.interfaces.SensorResultListener;

/**
 * Listens for a fingerprint and tells the listener when one is recognised, when none is enrolled
 * or when there is no fingerprint hardware.
 */
public class Fingerprint extends FingerprintManagerCompat.AuthenticationCallback {
    private final FingerprintManagerCompat fingerprintManager;
    private SensorResultListener listener;
    private CancellationSignal cancellationSignal;

    public Fingerprint(Context context) {
        fingerprintManager = FingerprintManagerCompat.from(context);
    }

    public void setListener(SensorResultListener listener) {
        this.listener = listener;
    }

    /**
     * setListener must be called first. Each start listens anew; stop ends the listening.
     */
    public void start() {
        if (!fingerprintManager.isHardwareDetected()) {
            listener.onSensorNotPresent();
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            listener.onFingerprintNotConfigured();
        } else {
            cancellationSignal = new CancellationSignal();
            fingerprintManager.authenticate(null, 0, cancellationSignal, this, null);
        }
    }

    public void stop() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        cancellationSignal = null;
        listener.onSensorResult();
    }
}
