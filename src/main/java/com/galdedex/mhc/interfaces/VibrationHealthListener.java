package com.galdedex.mhc.interfaces;

/**
 * Interface for Vibration motor status.
 */
public interface VibrationHealthListener {
    /**
     * Motor started vibration.
     */
    void onVibrationTestStart();

    /**
     * Motor stop vibration.
     */
    void onVibrationTestEnd();

    /**
     * Vibration motor status.
     *
     * @param result  vibration motor Result.
     * @param minimum minimum vibration count.
     * @param maximum maximum vibration count.
     * @param average vibration average.
     */
    void onVibrationTestResult(String result, double minimum, double maximum, double average);

    /**
     * Vibration Alert Dialog.
     */
    void showVibrationAlert();
}
