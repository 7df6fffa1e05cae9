/*
 * Specialises DetectionApi for whistles by filling in its inherited limits, and records a snapshot
 * of the detection values on every check.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound.audio;

import com.musicg.wave.WaveHeader;

import java.util.ArrayList;

public class WhistleApi extends DetectionApi {
    public ArrayList<String[]> list = new ArrayList<String[]>();

    public WhistleApi(WaveHeader header) {
        super(header);
    }

    @Override
    protected void init() {
        // The frequency range has no upper bound; the other ranges are fixed limits.
        minFrequency = 600.0;
        maxFrequency = Double.MAX_VALUE;
        minIntensity = 100.0;
        maxIntensity = 100000;
        minStandardDeviation = 0.1f;
        maxStandardDeviation = 1f;
        highPass = 100;
        lowPass = 10000;
        minNumZeroCross = 50;
        maxNumZeroCross = 200;
        numRobust = 10;
    }

    /**
     * The copy writes into a five-slot array, so detectionValues must hold at most five entries;
     * slot 4 carries the result as "true" or "false". Nothing in this class removes entries from
     * list, so it grows by one per call.
     */
    public boolean isWhistle(byte[] audioData) {
        boolean isWhistle = this.isSpecificSound(audioData);
        detectionValues[4] = Boolean.toString(isWhistle);

        // keep a copy of the current detection values
        String temp[] = new String[5];
        int i = 0;
        for (String s : detectionValues) {
            temp[i] = s;
            i++;
        }
        list.add(temp);

        Boolean.toString(isWhistle);
        return isWhistle;
    }
}
