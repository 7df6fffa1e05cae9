/*
 * Sensor callback with an argument-free result notification, plus inherited absence callbacks.
 */
package com.galdedex.mhc.interfaces;

public interface SensorResultListener extends SensorListener {


    void onSensorResult( );
}
