/*
 * Adds a single double for speaker output, stored in a field named in dB, to the inherited result
 * fields. It defaults to 0.0.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class SpeakerTestResultModel extends BaseMhcResultModel
{
    private double speakerOutputInDb;

    public double getSpeakerOutputInDb() {
        return speakerOutputInDb;
    }

    public void setSpeakerOutputInDb(double speakerOutputInDb) {
        this.speakerOutputInDb = speakerOutputInDb;
    }
}
