/*
 * Computes the mean, population variance and standard deviation of a list of Double samples; the
 * variance divides by the count, not by count minus one.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound.audio;

import java.util.ArrayList;

public class Statistics {
    ArrayList values;

    int count;

    public Statistics(ArrayList<Double> samples) {
        values = samples;
        count = values.size();
    }

    /**
     * An empty list gives 0.0/0.0, which is NaN.
     */
    public double getMean(){
        double sum = 0.0;

        for (Object value1 : values) {
            double value = (Double) value1;
            sum += value;
        }
        double mean = sum / count;
        return mean;

    }

    public double getStdDev(){
        double stdDev = 0.0;

        // calc variance that use in std dev
        stdDev = Math.sqrt(getVariance());

        return stdDev;
    }

    /**
     * For example, samples 1, 2 and 3 have mean 2 and variance (1+0+1)/3 ≈ 0.667, so getStdDev
     * returns about 0.816.
     */
    public double getVariance(){
        double mean = getMean();

        double sumDiffsSquared = 0.0;
        double avgDiffsSquared = 0.0;
        for (Object value1 : values) {
            double value = (Double) value1;
            double diff = value - mean;
            diff *= diff;
            sumDiffsSquared += diff;
        }
        avgDiffsSquared = sumDiffsSquared / count;

        return avgDiffsSquared;
    }

    public double median(){
        double median = 0.0;
        return median;
    }
}
