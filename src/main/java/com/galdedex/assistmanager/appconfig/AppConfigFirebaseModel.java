/*
 * Gson model for a config object with a "PROD" and a "NON_PROD" section, each mapped to its own
 * model. @Expose keeps both fields when Gson requires that annotation, and the getters and setters
 * read and replace the two sections.
 */
package com.galdedex.assistmanager.appconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfigFirebaseModel {

    @Expose
    @SerializedName("PROD")
    private ProdConfigModel prodConfig;

    @Expose
    @SerializedName("NON_PROD")
    private NonProdConfigModel nonProdConfig;

    public NonProdConfigModel getNONPROD() {
        return nonProdConfig;
    }

    public ProdConfigModel getPROD() {
        return prodConfig;
    }

    public void setNONPROD(NonProdConfigModel NONPROD) {
        this.nonProdConfig = NONPROD;
    }

    public void setPROD(ProdConfigModel PROD) {
        this.prodConfig = PROD;
    }

}
