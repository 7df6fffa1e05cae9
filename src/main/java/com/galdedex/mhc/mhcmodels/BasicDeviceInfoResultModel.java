/*
 * Mutable bean that collects a device's identity and display details along with the summary of a
 * test run. It is filled through setters and read back through getters, with no logic or
 * validation in between.
 */
package com.galdedex.mhc.mhcmodels;

public class BasicDeviceInfoResultModel {

    private String brand;
    private String model;
    private String systemOS;
    private String osVersion;
    /**
     * Resolution and screen size are kept as strings, so units and formatting are decided by
     * whoever sets them.
     */
    private String resolutionWidth;
    private String resolutionHeight;
    private String screenSize;
    /**
     * One IMEI field per SIM slot; the second stays null unless it is set.
     */
    private String imeiSlot1;
    private String imeiSlot2;
    /**
     * Primitive fields default to false or zero, so an unset rooted reads as not rooted and an
     * unset score reads as 0.
     */
    private boolean rooted;
    private String mhcTestStatus;
    private String customerId;
    private String mobileNumber;
    /**
     * The score is a float, while the test result and status are free-form strings.
     */
    private float resultScore;
    private String mhcTestResult;
    /**
     * The timestamp and total time are longs; their units are set by the caller, since this class
     * neither fills nor converts them.
     */
    private long mhcTimeStamp;
    private String serialNo;
    private long totalTestTime;

    /**
     * The no-argument constructor leaves every field at its default, so a mapper can create the
     * object and fill it through setters.
     */
    public BasicDeviceInfoResultModel() {

    }

    public String getBrand() {
        return brand;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getImeiSlot1() {
        return imeiSlot1;
    }

    public String getImeiSlot2() {
        return imeiSlot2;
    }

    public String getMhcTestResult() {
        return mhcTestResult;
    }

    public String getMhcTestStatus() {
        return mhcTestStatus;
    }

    public long getMhcTimeStamp() {
        return mhcTimeStamp;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getResolutionHeight() {
        return resolutionHeight;
    }

    public String getResolutionWidth() {
        return resolutionWidth;
    }

    public float getResultScore() {
        return resultScore;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSystemOS() {
        return systemOS;
    }

    public long getTotalTestTime() {
        return totalTestTime;
    }

    public boolean isRooted() {
        return rooted;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setImeiSlot1(String imeiSlot1) {
        this.imeiSlot1 = imeiSlot1;
    }

    public void setImeiSlot2(String imeiSlot2) {
        this.imeiSlot2 = imeiSlot2;
    }

    public void setMhcTestResult(String mhcTestResult) {
        this.mhcTestResult = mhcTestResult;
    }

    public void setMhcTestStatus(String mhcTestStatus) {
        this.mhcTestStatus = mhcTestStatus;
    }

    public void setMhcTimeStamp(long mhcTimeStamp) {
        this.mhcTimeStamp = mhcTimeStamp;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setResolutionHeight(String resolutionHeight) {
        this.resolutionHeight = resolutionHeight;
    }

    public void setResolutionWidth(String resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public void setResultScore(float resultScore) {
        this.resultScore = resultScore;
    }

    public void setRooted(boolean rooted) {
        this.rooted = rooted;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSystemOS(String systemOS) {
        this.systemOS = systemOS;
    }

    public void setTotalTestTime(long totalTestTime) {
        this.totalTestTime = totalTestTime;
    }
}
