/*
 * Holds the data for one timeline step: title text, phrases to bold, a completion flag and a badge
 * drawable. A new step starts as not completed on the round blue background. highlightedTexts may
 * be null, which StepLineAdapter treats as no highlights.
 */
package com.galdedex.assistmanager.ui.imei_verificvation;

import com.galdedex.assistmanager.R;

import java.util.ArrayList;

public class StepModel {
    private String title;
    private boolean completed;
    private int background;
    /**
     * Each entry should be a substring of title.
     */
    private ArrayList<String> highlightedTexts;

    public StepModel(String title, ArrayList<String> highlightedTexts) {
        this.title = title;
        this.completed = false;
        this.background = R.drawable.round_blue_background;
        this.highlightedTexts = highlightedTexts;
    }

    public int getBackground() {
        return background;
    }

    public ArrayList<String> getHighlightedTexts() {
        return highlightedTexts;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setHighlightedTexts(ArrayList<String> highlightedTexts) {
        this.highlightedTexts = highlightedTexts;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
