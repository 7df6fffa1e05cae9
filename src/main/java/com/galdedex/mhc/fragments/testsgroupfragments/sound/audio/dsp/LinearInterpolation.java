/*
 * Resamples short samples to a new rate by linear interpolation between neighbouring input
 * samples.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound.audio.dsp;

public class LinearInterpolation {
    /**
     * Output length is the input length scaled by newRate/oldRate and rounded. For example, 4
     * samples going from 8000 to 16000 give 8 samples with ratio 2; output 3 maps to position 1.5
     * and takes samples[1] + (samples[2] - samples[1]) * 0.5, truncated toward zero. The right
     * neighbour is clamped at the last sample. Equal rates return the input array itself.
     */
    public short[] interpolate(int oldSampleRate, int newSampleRate, short[] samples) {
        if (oldSampleRate == newSampleRate) {
            return samples;
        }
        int newLength = Math.round((((float) samples.length) / ((float) oldSampleRate)) * ((float) newSampleRate));
        float ratio = ((float) newLength) / ((float) samples.length);
        short[] resampled = new short[newLength];
        for (int i = 0; i < newLength; i++) {
            int nearest_left = (int) (((float) i) / ratio);
            int nearest_right = nearest_left + 1;
            if (nearest_right >= samples.length) {
                nearest_right = samples.length - 1;
            }
            short left = samples[nearest_left];
            resampled[i] = (short) ((int) (((samples[nearest_right] - left) * ((((float) i) / ratio) - ((float) nearest_left))) + ((float) left)));
        }
        return resampled;
    }
}
