/*
 * Plain holder for four theme colour values kept as strings. It does no parsing or validation, so
 * any format check is left to the code that reads them.
 */
package com.galdedex.mhc.mhcmodels;

public class AppTheme {

    /**
     * All four fields are null until their setters are called.
     */
    private String primaryColor;
    private String secondaryColor;
    private String primaryButtonColor;
    private String primaryTextColor;

    public String getPrimaryButtonColor() {
        return primaryButtonColor;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setPrimaryButtonColor(String primaryButtonColor) {
        this.primaryButtonColor = primaryButtonColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setPrimaryTextColor(String primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

}
