package com.galdedex.mhc.fragments.testsgroupfragments.sound.audio;

import com.musicg.wave.WaveHeader;

/**
 * The musicg detector (frequency, intensity, spread and zero-crossing limits set in init()), with
 * the five detectionValues slots a subclass fills per frame.
 */
public class DetectionApi extends com.musicg.api.DetectionApi {

    protected String[] detectionValues = new String[5];

    public DetectionApi(WaveHeader waveHeader) {
        super(waveHeader);
    }
}
