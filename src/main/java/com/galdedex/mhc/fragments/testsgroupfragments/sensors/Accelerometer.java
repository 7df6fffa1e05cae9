package com.galdedex.mhc.fragments.testsgroupfragments.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.galdedex.mhc.interfaces.AccelerometerListener;

/**
 * Reports a shake: a reading whose total acceleration is more than 2.7 times gravity.
 */
public class Accelerometer implements SensorEventListener {
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    private final SensorManager sensorManager;
    private final Sensor accelerometerSensor;
    private AccelerometerListener listener;

    public Accelerometer(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        float force = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (force > SHAKE_THRESHOLD_GRAVITY) {
            stop();
            listener.onShake(force);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setListener(AccelerometerListener listener) {
        this.listener = listener;
    }

    /**
     * setListener must be called first, because a missing accelerometer calls the listener right
     * away.
     */
    public void start() {
        if (accelerometerSensor == null) {
            listener.onSensorNotPresent();
        } else {
            sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }
}
