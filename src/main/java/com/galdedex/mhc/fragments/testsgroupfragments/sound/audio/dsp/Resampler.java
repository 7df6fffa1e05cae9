/*
 * Converts raw little-endian PCM bytes to short samples, resamples them through
 * LinearInterpolation, and packs the result back into bytes.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound.audio.dsp;

public class Resampler {
		
    public byte[] reSample(byte[] audioData, int sampleBits, int oldSampleRate, int newSampleRate) {
        short[] resampled;
        int length;

        // A sampleBits value below 8 makes oldBytes zero, and the division below then throws
        // ArithmeticException. Trailing bytes that do not fill a whole sample are ignored.
        int oldBytes = sampleBits / 8;
        int samplesCount = audioData.length / oldBytes;
        short[] samples = new short[samplesCount];

        int inputPointer = 0;
        int sampledPointer = 0;
        while (inputPointer < samplesCount) {
            short sampleValue = 0;

            // Bytes are masked to unsigned and ORed in least significant first, so 0x34 followed
            // by 0x12 gives 0x1234; 8-bit data stays in the range 0..255.
            for (int j = 0; j < oldBytes; j++) {
                int i = audioData[sampledPointer];

                i = i & 0xff;

                sampleValue = (short) (sampleValue | (short) (i << (j * 8)));
                sampledPointer++;
            }

            samples[inputPointer] = sampleValue;

            inputPointer++;
        }

        LinearInterpolation interpolation = new LinearInterpolation();
        resampled = interpolation.interpolate(oldSampleRate, newSampleRate, samples);

        int newLength = resampled.length;

        // Eight-bit input is written back one byte per sample; any other width is written as
        // two-byte little-endian samples, low byte first.
        if (oldBytes == 1) {
            byte[] newAudioData = new byte[newLength];
            for (int i = 0; i < newLength; i++) {
                newAudioData[i] = (byte) resampled[i];
            }

            return newAudioData;
        } else {
            byte[] newAudioData = new byte[newLength * 2];
            for (int i = 0; i < resampled.length; i++) {
                int b = i * 2;

                short value = resampled[i];

                newAudioData[b] = (byte) (value & 0xff);
                newAudioData[b + 1] = (byte) ((value >> 8) & 0xff);
            }

            return newAudioData;
        }
    }
}
