/*
 * Computes the mean and population variance of Double values given at construction.
 */
package com.galdedex.mhc.mhcmodels;

import java.util.ArrayList;

public class Statistics {

    int count;
    ArrayList values;

    public Statistics(ArrayList<Double> values) {
        this.values = values;
        count = values.size();
    }

    public double getMean() {
        double m = 0;
        for (double data : (ArrayList<Double>)values) {
            m += data;
        }
        // With an empty list, count is 0 and 0.0/0 gives NaN.
        return m/count;
    }

    public double getVariance() {
        double mean = getMean();
        double temp = 0;
        for ( double data : (ArrayList<Double>)values) {
            temp += (mean - data) * (mean - data);
        }
        // Divides by count, not count-1: for values 1 and 3 the mean is 2, and the variance is
        // (1+1)/2 = 1.
        return temp / count;
    }

    public double median() {
        return 0;
    }

}
