/*
 * Turns a sample buffer into spectrum magnitudes using the FFT class from com.sun.media.sound.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound.audio.dsp;

import com.sun.media.sound.FFT;

public class FastFourierTransform {

    /**
     * The buffer is transformed in place as interleaved real and imaginary pairs, so 1024 doubles
     * form 512 complex values; the loop reads the first 256 pairs and returns 256 magnitudes.
     */
    public double[] getMagnitudes(double[] samples) {
        int samplesLength = samples.length / 2;
        FFT fft = new FFT(samplesLength, -1);
        fft.transform(samples);
        double[] freqs = new double[samplesLength / 2];
        int loop2 = 0;
        for (int loop = 0; loop < samplesLength; loop += 2) {
            double z1 = samples[loop];
            double z2 = samples[loop + 1];
            freqs[loop2++] = Math.sqrt((z1 * z1) + (z2 * z2));
        }
        return freqs;
    }
}
