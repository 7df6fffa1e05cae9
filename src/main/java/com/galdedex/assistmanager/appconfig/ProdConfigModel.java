/*
 * Gson model holding the production section's "NEW_RELIC_TOKEN" string; with no setter, it is
 * filled only by deserialization.
 */
package com.galdedex.assistmanager.appconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds prod configuration data.
 */

public class ProdConfigModel {

    @Expose
    @SerializedName("NEW_RELIC_TOKEN")
    private String newRelicToken;

    public String getNEWRELICTOKEN() {
        return newRelicToken;
    }

}
