/*
 * Collects device details: operating system, version, brand, model, two IMEI slots, screen
 * measures and a rooted flag. It also has its own total test time, next to the inherited running
 * time. Each setter stores its argument unchanged, so nulls and empty strings pass through as
 * given.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class BasicDeviceInfoResultModel extends BaseMhcResultModel
{
    private String androidOS;
    private String androidOSVersion;
    private String brand;
    /**
     * The two slots are independent fields, and nothing requires either one to be filled.
     */
    private String imeiSlot1;
    private String imeiSlot2;
    private String model;
    /**
     * Height, width and screen size are kept as strings rather than numbers, so any parsing or
     * unit handling happens wherever they are set or read.
     */
    private String resolutionHeight;
    private String resolutionWidth;
    private String screenSize;
    /**
     * Separate from the inherited testRunningTime: setting one never changes the other, and this
     * one stays 0 unless set explicitly.
     */
    private int totalTestTime;
    /**
     * Defaults to false until setRooted is called, so an unset value reads the same as a
     * not-rooted result.
     */
    private boolean rooted;

    public String getAndroidOS() {
        return androidOS;
    }

    public String getAndroidOSVersion() {
        return androidOSVersion;
    }

    public String getBrand() {
        return brand;
    }

    public String getImeiSlot1() {
        return imeiSlot1;
    }

    public String getImeiSlot2() {
        return imeiSlot2;
    }

    public String getModel() {
        return model;
    }

    public String getResolutionHeight() {
        return resolutionHeight;
    }

    public String getResolutionWidth() {
        return resolutionWidth;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public int getTotalTestTime() {
        return totalTestTime;
    }

    public boolean isRooted() {
        return rooted;
    }

    public void setAndroidOS(String androidOS) {
        this.androidOS = androidOS;
    }

    public void setAndroidOSVersion(String androidOSVersion) {
        this.androidOSVersion = androidOSVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setImeiSlot1(String imeiSlot1) {
        this.imeiSlot1 = imeiSlot1;
    }

    public void setImeiSlot2(String imeiSlot2) {
        this.imeiSlot2 = imeiSlot2;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setResolutionHeight(String resolutionHeight) {
        this.resolutionHeight = resolutionHeight;
    }

    public void setResolutionWidth(String resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public void setRooted(boolean rooted) {
        this.rooted = rooted;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public void setTotalTestTime(int totalTestTime) {
        this.totalTestTime = totalTestTime;
    }
}
