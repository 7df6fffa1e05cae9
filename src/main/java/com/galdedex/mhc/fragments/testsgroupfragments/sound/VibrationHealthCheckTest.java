/*
 * Checks the vibration motor by comparing accelerometer noise while the motor runs with noise just
 * after it stops. startHealthCheck stores the listener and, when a vibrator exists, first samples
 * the gravity sensor to see whether the phone lies flat. A tilted phone triggers
 * showVibrationAlert; otherwise startVibration runs a 4.5 s pulse while onSensorChanged fills the
 * sample lists. Once the post-vibration lists reach the size of the in-vibration lists,
 * computeVarianceResult reports the verdict through the listener. The boolean flags are shared by
 * the sensor callback, the handler timer and the fragment's lifecycle calls, and they decide which
 * phase each sample belongs to.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.enums.MhcTestsNameList;
import com.galdedex.mhc.interfaces.VibrationHealthListener;
import com.galdedex.mhc.mhcmodels.Statistics;
import com.galdedex.mhc.mhcmodels.mhcresultmodels.VibrationTestResultModel;
import com.galdedex.mhc.mhcutils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The type Vibration health check test.
 */
public class VibrationHealthCheckTest implements SensorEventListener {

    /**
     * A per-axis variance ratio must be strictly greater than this value for that axis to count
     * towards a pass.
     */
    private final Double varianceThreshold = 1.2633;
    private SensorManager sensorManager;
    private VibrationHealthListener listener;
    private Vibrator vibrator;
    private VibrationTestResultModel resultModel;

    /**
     * Once true, evaluateOrientation skips the flatness alert and goes straight to startVibration.
     */
    private boolean vibrationStarted;
    /**
     * Set by the delayed runnable when the 4.5 s pulse ends, or by stopTest; it moves incoming
     * accelerometer samples from the idle lists to the vibration lists.
     */
    private boolean vibrationDone;
    /**
     * Set after a verdict so that restartTest does not start a second run.
     */
    private boolean testFinished;

    /**
     * The idle lists receive samples taken while the motor runs, and the vibration lists receive
     * samples taken after the 4.5 s window; both are raw lists of boxed Double values.
     */
    private ArrayList vibrationX;
    private ArrayList idleX;

    private ArrayList vibrationY;
    private ArrayList idleY;
    private ArrayList vibrationZ;
    private ArrayList idleZ;
    /**
     * Z component of gravity, averaged to judge whether the phone lies flat with the screen up.
     */
    private ArrayList gravityZ;

    private Handler handler;
    private Context context;


    /**
     * Instantiates a new Vibration health check test.
     *
     * @param context the context
     */
    public VibrationHealthCheckTest(MhcTestsNameList vibration, Context context) {
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        resultModel = new VibrationTestResultModel();
        vibrationX = new ArrayList();
        idleX = new ArrayList();
        vibrationY = new ArrayList();
        idleY = new ArrayList();
        vibrationZ = new ArrayList();
        idleZ = new ArrayList();
        gravityZ = new ArrayList();
    }

    /**
     * Stops gravity sampling and averages the Z values. Gravity is about 9.81 m/s² on a flat,
     * screen-up phone, so a mean below 9 means it is tilted and the user is asked to lay it down,
     * unless vibration has already begun.
     */
    private void evaluateOrientation() {
        sensorManager.unregisterListener(this);
        Statistics statistics = new Statistics(gravityZ);
        double mean = statistics.getMean();
        if (!vibrationStarted && mean < 9)
            listener.showVibrationAlert();
        else startVibration();
    }

    private void registerGravitySensor(){
        // Without a gravity sensor the orientation check is skipped and the test starts at once.
        Sensor gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        if(gravity == null){
            startVibration();
            return;
        }
        // onSensorChanged collects these samples and calls evaluateOrientation once more than 20
        // have arrived.
        sensorManager.registerListener(this, gravity,SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Start vibration.
     */
    private void startVibration() {
        listener.onVibrationTestStart();
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer nothing can be measured, so result_not_available is sent with
        // whatever values the model holds.
        if(accelerometer == null){
            OALog.recordTestNotAvailable("Vibration");
            listener.onVibrationTestResult("result_not_available",resultModel.getVarianceValueX(),resultModel.getVarianceValueY(),resultModel.getVarianceValueZ());
            return;
        }
        // Fastest delivery gathers as many samples as possible inside the 4.5 s window.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        vibrationStarted = true;
        // On API 26 and later a one-shot VibrationEffect is used, and any exception is sent to
        // analytics instead of stopping the test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            try {
                vibrator.vibrate(VibrationEffect.createOneShot(4500, VibrationEffect.DEFAULT_AMPLITUDE));
            }catch (Exception e){
                Map<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("errorMessage", e.getMessage());
                AnalyticsManager.getInstance().trackEvent("VIBRATION_TEST_ERROR", stringObjectHashMap, EventTracker.WEB_ENGAGE);
            }
        else vibrator.vibrate(4500);
        // The 4500 ms delay matches the pulse length, so vibrationDone turns true when the motor
        // stops.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                vibrationDone = true;
            }
        }, 4500);
    }

    /**
     * Each axis ratio is the in-vibration variance divided by the post-vibration variance; for
     * example, 0.05/0.02 = 2.5 exceeds the threshold, while 0.02/0.02 = 1 does not. A zero
     * denominator gives Infinity, which counts, or NaN when both variances are zero, which never
     * counts.
     */
    void computeVarianceResult() {
        Statistics statisticsX = new Statistics(idleX);
        Statistics statisticsVx = new Statistics(vibrationX);
        Statistics statisticsY = new Statistics(idleY);
        Statistics statisticsVy = new Statistics(vibrationY);
        Statistics statisticsZ = new Statistics(idleZ);
        Statistics statisticsVz = new Statistics(vibrationZ);

        double varX = statisticsX.getVariance();
        double varVx = statisticsVx.getVariance();
        double varY = statisticsY.getVariance();
        double varVy = statisticsVy.getVariance();
        double varZ = statisticsZ.getVariance();
        double varVz = statisticsVz.getVariance();

        double varianceValueX = varX / varVx;
        double varianceValueY = varY / varVy;
        double varianceValueZ = varZ / varVz;

        resultModel.setVarianceValueX(varianceValueX);
        resultModel.setVarianceValueY(varianceValueY);
        resultModel.setVarianceValueZ(varianceValueZ);

        int vibrationSensor = 0;
        if (varianceValueX > varianceThreshold)
            vibrationSensor++;
        if (varianceValueY > varianceThreshold)
            vibrationSensor++;
        if (varianceValueZ > varianceThreshold)
            vibrationSensor++;

        // At least two of the three axes must exceed the threshold, so one noisy axis alone cannot
        // pass.
        if (vibrationSensor >= 2) {
            listener.onVibrationTestResult("result_pass",resultModel.getVarianceValueX(),resultModel.getVarianceValueY(),resultModel.getVarianceValueZ());
        } else {
            OALog.recordTestFailed("Vibration");
            listener.onVibrationTestResult("result_fail",resultModel.getVarianceValueX(),resultModel.getVarianceValueY(),resultModel.getVarianceValueZ());
        }

        testFinished = true;
        sensorManager.unregisterListener(this);
    }

    /**
     * Called when the user confirms the flat-surface dialog. Old gravity samples are dropped so
     * the new average reflects the new position, and nothing is registered once vibrationDone is
     * set.
     */
    public void clearAndStartVibration() {
        gravityZ.clear();
        if (!vibrationDone) {
            registerGravitySensor();
        }
    }

    public void onCountDownTimerComplete() {
        if (!vibrationStarted) {
            startVibration();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            float[] values = event.values;
            double x = values[0];
            double y = values[1];
            double z = values[2];
            // At most 401 in-vibration samples are kept, because size 400 still passes the check;
            // extra samples during the window are dropped. Afterwards, post-vibration samples are
            // added until both lists hold the same count, for example 401 each, which triggers the
            // verdict.
            if (vibrationStarted && !vibrationDone && idleX.size() <= 400) {
                idleX.add(x);
                idleY.add(y);
                idleZ.add(z);
            } else if (vibrationStarted && vibrationDone) {
                vibrationX.add(x);
                vibrationY.add(y);
                vibrationZ.add(z);
                if (vibrationX.size() == idleX.size())
                    computeVarianceResult();
            }
        } else if(event.sensor.getType() == Sensor.TYPE_GRAVITY){
            float[] values = event.values;
            gravityZ.add((double)values[2]);
            // The 21st gravity sample is the first to trigger evaluateOrientation.
            if(gravityZ.size() > 20)
                evaluateOrientation();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Restarts an interrupted run from empty sample lists; it does nothing before vibration has
     * started or after a verdict.
     */
    public void restartTest() {
        if (vibrationStarted && !testFinished) {
            vibrationX.clear();
            idleX.clear();
            vibrationY.clear();
            idleY.clear();
            vibrationZ.clear();
            idleZ.clear();
            vibrationDone = false;
            startVibration();
        }
    }

    /**
     * Start vibration health check.
     *
     * @param listener the listener
     */
    public void startHealthCheck(VibrationHealthListener listener) {
        // Every path reports through the listener, so it is stored before any sensor work; a
        // device without a vibrator fails at once.
        this.listener = listener;

        if(Utils.isSystemHasvibrator(context)) {
            registerGravitySensor();
        } else {
            OALog.recordTestFailed("Vibration");
            listener.onVibrationTestResult("result_fail", resultModel.getVarianceValueX(), resultModel.getVarianceValueY(), resultModel.getVarianceValueZ());
        }
    }

    /**
     * Notifies the listener, then stops the motor and the sensors. Marking vibrationDone stops
     * clearAndStartVibration from re-registering, and removing the handler callbacks keeps the
     * pending flag change from firing later.
     */
    public void stopTest(){
        listener.onVibrationTestEnd();
        try {
            vibrator.cancel();
            vibrationDone = true;
            sensorManager.unregisterListener(this);
            if(handler != null)
                handler.removeCallbacksAndMessages(null);
        }catch (Exception ignored){
        }
    }
}
