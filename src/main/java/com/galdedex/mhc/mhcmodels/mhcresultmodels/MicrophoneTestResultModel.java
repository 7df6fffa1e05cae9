/*
 * Adds a speech-text string to the inherited result fields. It stays null until setSpeechText is
 * called.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class MicrophoneTestResultModel extends BaseMhcResultModel
{
    private String speechText;

    public String getSpeechText() {
        return speechText;
    }

    public void setSpeechText(String speechText) {
        this.speechText = speechText;
    }
}
