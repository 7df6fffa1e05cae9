/*
 * Wraps the gyroscope and accelerometer for a motion test and decides which readings reach the
 * listener. start reports a missing gyroscope; otherwise it registers both sensors. Gyroscope
 * readings are forwarded only if the accelerometer is absent or sends nothing during the first 200
 * ms. Accelerometer readings are forwarded only after a gyroscope event has arrived. stop
 * unregisters both.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.galdedex.mhc.interfaces.GyroscopeListener;
import com.galdedex.mhc.mhcutils.CountDownTimer;

public class Gyroscope implements SensorEventListener{
    private GyroscopeListener listener;
    private final SensorManager sensorManager;
    private final Sensor gyroSensor,accelerometerSensor;
    /**
     * None of these flags is cleared after construction, so they reflect every event since this
     * object was built.
     */
    private boolean accelerometerSeen = false, gyroSeen = false, gyroEnabled = false;

    public Gyroscope(Context context) {
        sensorManager = (SensorManager) context.getSystemService(context.SENSOR_SERVICE);
        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    private void enableGyroAfterDelay() {
        new CountDownTimer(200,200) {
            @Override
            public void onTick(long millisUntilFinished) {
                //ignored...
            }

            @Override
            public void onFinish() {
                // An accelerometer event within the delay keeps gyroscope forwarding off for the
                // rest of the run.
                if(!accelerometerSeen){
                    gyroEnabled = true;
                }
            }
        }.start();

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_GYROSCOPE){
            gyroSeen = true;
            if(gyroEnabled)
                listener.onSensorChangedGyro(event.values);
        }else if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            accelerometerSeen = true;
            // Accelerometer values pass only once the gyroscope has produced at least one event.
            if(gyroSeen)
                listener.onSensorChangedAccelero(event.values);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setListener(GyroscopeListener listener) {
        this.listener = listener;
    }

    /**
     * setListener must be called first, since a missing gyroscope calls the listener immediately.
     */
    public void start() {
        if(gyroSensor == null){
            this.listener.onSensorNotPresent();
        }else {
            if(accelerometerSensor==null){
                gyroEnabled =true;
            }else{
                this.sensorManager.registerListener(this,accelerometerSensor,SensorManager.SENSOR_DELAY_NORMAL);
                enableGyroAfterDelay();
            }
            // The gyroscope uses the faster game rate, while the accelerometer uses the normal
            // rate.
            this.sensorManager.registerListener(this,gyroSensor,SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        this.sensorManager.unregisterListener(this);
    }


}
