/*
 * Mutable holder of three float scores (a total, a maximum and a result score), set in the
 * constructor and changeable through setters. It computes nothing itself.
 */
package com.galdedex.mhc.mhcmodels;

public class MhcResultModel {
    /**
     * The fields are package-private, so classes in this package can read or write them without
     * the accessors.
     */
    float totalScore;
    float maxScore;
    float mhcResultScore;

    public MhcResultModel(float totalScore, float maxScore, float mhcResultScore) {
        this.totalScore = totalScore;
        this.maxScore = maxScore;
        this.mhcResultScore = mhcResultScore;
    }

    public float getMaxScore() {
        return maxScore;
    }

    public float getMhcResultScore() {
        return mhcResultScore;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setMaxScore(float maxScore) {
        this.maxScore = maxScore;
    }

    public void setMhcResultScore(float mhcResultScore) {
        this.mhcResultScore = mhcResultScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }
}
