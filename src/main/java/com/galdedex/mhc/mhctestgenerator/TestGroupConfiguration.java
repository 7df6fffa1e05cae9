package com.galdedex.mhc.mhctestgenerator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One test group of the bundled JSON (the SerializedName values are its keys, named like the
 * database columns), and one group card of the start and remaining-tests lists. The fields
 * without a key are filled for the cards only.
 */
public class TestGroupConfiguration {

    @Expose
    @SerializedName("testgroupid")
    private int testGroupId;
    @Expose
    @SerializedName("testgroupname")
    private String testGroupName;
    @Expose
    @SerializedName("testgroupdesc")
    private String testGroupDesc;
    @Expose
    @SerializedName("testgroupimgnameprefix")
    private String testGroupImageResourcePrefix;
    @Expose
    @SerializedName("grouppriority")
    private Integer priority;
    @Expose
    @SerializedName("groupnumoftests")
    private int testGroupNumOfTests;
    @Expose
    @SerializedName("tests")
    private List<TestConfiguration> testConfigurationArrayList;

    private int testGroupRemaingTests;
    private boolean groupSelected;
    private ArrayList<String> testNames;
    private boolean remainingTest;
    private String testStatusKey;
    private boolean sectionHeader;
    private int itemHeaderType;

    public int getTestGroupId() {
        return testGroupId;
    }

    public void setTestGroupId(int testGroupId) {
        this.testGroupId = testGroupId;
    }

    public String getTestGroupName() {
        return testGroupName;
    }

    public void setTestGroupName(String testGroupName) {
        this.testGroupName = testGroupName;
    }

    public String getTestGroupDesc() {
        return testGroupDesc;
    }

    public void setTestGroupDesc(String testGroupDesc) {
        this.testGroupDesc = testGroupDesc;
    }

    public String getTestGroupImageResourcePrefix() {
        return testGroupImageResourcePrefix;
    }

    public void setTestGroupImageResourcePrefix(String testGroupImageResourcePrefix) {
        this.testGroupImageResourcePrefix = testGroupImageResourcePrefix;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public int getTestGroupNumOfTests() {
        return testGroupNumOfTests;
    }

    public void setTestGroupNumOfTests(int testGroupNumOfTests) {
        this.testGroupNumOfTests = testGroupNumOfTests;
    }

    public List<TestConfiguration> getTestConfigurationArrayList() {
        return testConfigurationArrayList;
    }

    public int getTestGroupRemaingTests() {
        return testGroupRemaingTests;
    }

    public void setTestGroupRemaingTests(int testGroupRemaingTests) {
        this.testGroupRemaingTests = testGroupRemaingTests;
    }

    public boolean isGroupSelected() {
        return groupSelected;
    }

    public void setGroupSelected(boolean groupSelected) {
        this.groupSelected = groupSelected;
    }

    public ArrayList<String> getTestNames() {
        return testNames;
    }

    public void setTestNames(ArrayList<String> testNames) {
        this.testNames = testNames;
    }

    public boolean isRemainingTest() {
        return remainingTest;
    }

    public void setRemainingTest(boolean remainingTest) {
        this.remainingTest = remainingTest;
    }

    public String getTestStatusKey() {
        return testStatusKey;
    }

    public void setTestStatusKey(String testStatusKey) {
        this.testStatusKey = testStatusKey;
    }

    public boolean isSectionHeader() {
        return sectionHeader;
    }

    public void setSectionHeader(boolean sectionHeader) {
        this.sectionHeader = sectionHeader;
    }

    public int getItemHeaderType() {
        return itemHeaderType;
    }

    public void setItemHeaderType(int itemHeaderType) {
        this.itemHeaderType = itemHeaderType;
    }
}
