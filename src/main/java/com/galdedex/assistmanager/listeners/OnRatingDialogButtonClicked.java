/*
 * Two overloads for a rating dialog button: the integer rating alone, or the rating with feedback
 * text.
 */
package com.galdedex.assistmanager.listeners;

public interface OnRatingDialogButtonClicked {

    public void onRatingDialogButtonClicked(int rating);
    public void onRatingDialogButtonClicked(int rating, String feedback);
}
