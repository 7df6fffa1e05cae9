/*
 * Single callback signalling that a screen test has finished.
 */
package com.galdedex.mhc.interfaces;

public interface ScreenTestCompleteListener {
    void onTestComplete();
}
