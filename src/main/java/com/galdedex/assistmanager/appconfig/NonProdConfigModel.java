/*
 * Gson model holding the "NEW_RELIC_TOKEN" string of the non-production section, read through its
 * getter.
 */
package com.galdedex.assistmanager.appconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NonProdConfigModel {
    @Expose
    @SerializedName("NEW_RELIC_TOKEN")
    private String newRelicToken;

    public String getNEWRELICTOKEN() {
        return newRelicToken;
    }
}
