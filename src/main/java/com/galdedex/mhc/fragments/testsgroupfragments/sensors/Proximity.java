/*
 * Listens to the proximity and light sensors and decides when each one has given a qualifying
 * reading. `start` records in the result model which sensors exist, then registers this object for
 * every sensor that is present. Each event can set a detected flag. Once every present sensor has
 * been detected, the readings are copied into the model, listening stops, and the listener is told
 * the result is ready. A sensor that is absent counts as already passed, and if both are missing
 * the listener gets `onSensorNotPresent` and nothing is registered.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.galdedex.mhc.interfaces.SensorResultListener;
import com.galdedex.mhc.mhcmodels.mhcresultmodels.ProximityTestResultModel;

public class Proximity implements SensorEventListener {

    private final Context context;
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private Sensor lightSensor;
    private SensorResultListener listener;
    private float lightValue;
    private float proximityValue;
    private boolean lightDetected;
    private boolean proximityDetected;
    private ProximityTestResultModel resultModel;

    public Proximity(Context context, ProximityTestResultModel resultModel) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        this.resultModel = resultModel;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // A proximity reading qualifies if it is below the sensor's maximum range, or exactly
            // zero.
            if (event.values[0] < proximitySensor.getMaximumRange() || event.values[0] == 0) {
                proximityValue = event.values[0];
                proximityDetected = true;
            }
        } else if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            float value = event.values[0];
            // Any light level below 50 qualifies and is kept as the recorded value.
            if (value < 9 || value < 50) {
                lightValue = value;
                lightDetected = true;
            }
        }

        // This check runs after every event, so the test ends on the first event that completes
        // the last missing sensor.
        if (isProximityCheckPassed() && isLightCheckPassed()) {
            finishTest();
        }
    }

    private boolean isLightCheckPassed() {
        if (!resultModel.isLightSensorPresent()) {
            return true;
        }
        return lightDetected;
    }

    private boolean isProximityCheckPassed() {
        if (!resultModel.isProximitySensorPresent()) {
            return true;
        }
        return proximityDetected;
    }

    /**
     * Unregistering happens before the listener call, so no further events change the saved
     * values. A listener must have been set.
     */
    private void finishTest() {
        sensorManager.unregisterListener(this);
        saveResults();
        listener.onSensorResult();
    }


    private void saveResults() {
        resultModel.setLightSensorValue(lightValue);
        resultModel.setProximitySensorValue(proximityValue);
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setListener(SensorResultListener listener) {
        this.listener = listener;
    }

    /**
     * A listener must be set before this is called, since it may call `onSensorNotPresent`
     * immediately. The maximum range of each present sensor is stored alongside the presence
     * flags.
     */
    public void start() {
        resultModel.setProximitySensorPresent(proximitySensor != null);
        resultModel.setLightSensorPresent(lightSensor != null);
        if (proximitySensor == null && lightSensor == null) {
            listener.onSensorNotPresent();
            return;
        }
        if (proximitySensor != null) {
            resultModel.setProximitySensorMaxValue(proximitySensor.getMaximumRange());
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
        if (lightSensor != null) {
            resultModel.setLightSensorMaxValue(lightSensor.getMaximumRange());
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    /**
     * Releases the sensor manager and both sensors, ignoring any exception from unregistering.
     */
    public void stop() {
        if (sensorManager != null) {
            try {
                sensorManager.unregisterListener(this);
            } catch (Exception ignored) {
            }
        }
        sensorManager = null;
        proximitySensor = null;
        lightSensor = null;
    }

}
