/*
 * Room row class for the mhc_selected_tests table, holding one chosen test with its group's fields
 * and its progress. It has the same fields as MhcResultTestsEntity, including the selected and
 * done flags, priorities, weight, status key, evaluation and component texts, and two dates. It is
 * plain state read and written through getters and setters. Only the status key and createdOn
 * start with values; everything else is zero, false or null until set.
 */
package com.galdedex.mhc.mhcdb.dbentities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.Date;

@Entity(tableName = "mhc_selected_tests")
public class MhcSelectedTestsEntity {

    /**
     * Like every int here, it reads 0 until a setter or a loaded row gives it a value.
     */
    private int remainingGroupsCount;
    private int testGroupId;
    private int testId;
    private int subTestOf;
    private int groupNumOfTests;
    private int listRowType;
    private int groupPriority;
    private int testPriority;
    private int testDefaultProgress;
    /**
     * Float column with no range check in this class.
     */
    private float testWeight;
    private boolean testAuto;
    private boolean testDone;
    /**
     * New objects start unselected and not done, since booleans default to false.
     */
    private boolean selected;
    private String testGroupName;
    private String testGroupDesc;
    private String testDesc;
    private String testGroupImgPrefix;
    private String testName;
    private String testImgNamePrefix;
    private String testDescScreenImgPrefix;
    private String testDescScreenTitle;
    private String testDescScreenDesc;
    /**
     * Default key for a new object. A loaded row or setTestStatusKey overwrites it, with null
     * accepted.
     */
    private String testStatusKey = "result_not_attempted";
    private String testEvaluationText;
    private String testComponentStatus;
    private String testComponentDetail;
    /**
     * Set to the construction time of the Java object, so two objects built for the same test
     * carry different stamps unless one is copied.
     */
    private Date createdOn = new Date();
    /**
     * Stays null until set, and a null Date becomes a null column through
     * DateConverter.toTimestamp.
     */
    private Date testExDate;

    public Date getCreatedOn() {
        return createdOn;
    }

    public int getGroupNumOfTests() {
        return groupNumOfTests;
    }

    public int getGroupPriority() {
        return groupPriority;
    }

    public int getListRowType() {
        return listRowType;
    }

    public int getRemainingGroupsCount() {
        return remainingGroupsCount;
    }

    public int getSubTestOf() {
        return subTestOf;
    }

    public String getTestComponentStatus() {
        return testComponentStatus;
    }

    public int getTestDefaultProgress() {
        return testDefaultProgress;
    }

    public String getTestDesc() {
        return testDesc;
    }

    public String getTestDescScreenDesc() {
        return testDescScreenDesc;
    }

    public String getTestDescScreenImgPrefix() {
        return testDescScreenImgPrefix;
    }

    public String getTestDescScreenTitle() {
        return testDescScreenTitle;
    }

    public String getTestEvaluationText() {
        return testEvaluationText;
    }

    public Date getTestExDate() {
        return testExDate;
    }

    @NonNull
    public String getTestGroupDesc() {
        return testGroupDesc;
    }

    public int getTestGroupId() {
        return testGroupId;
    }

    @NonNull
    public String getTestGroupImgPrefix() {
        return testGroupImgPrefix;
    }

    @NonNull
    public String getTestGroupName() {
        return testGroupName;
    }

    public int getTestId() {
        return testId;
    }

    public String getTestImgNamePrefix() {
        return testImgNamePrefix;
    }

    @NonNull
    public String getTestName() {
        return testName;
    }

    public int getTestPriority() {
        return testPriority;
    }

    public String getTestStatusKey() {
        return testStatusKey;
    }

    public float getTestWeight() {
        return testWeight;
    }

    /**
     * The accessor name differs in case from the field testComponentDetail, and that field is the
     * one this accessor and its setter use.
     */
    public String getTestcomponentdetail() {
        return testComponentDetail;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTestAuto() {
        return testAuto;
    }

    public boolean isTestDone() {
        return testDone;
    }

    /**
     * Overwrites the construction-time stamp; this is the route a stored createdOn takes back into
     * the object.
     */
    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setGroupNumOfTests(int groupNumOfTests) {
        this.groupNumOfTests = groupNumOfTests;
    }

    public void setGroupPriority(int groupPriority) {
        this.groupPriority = groupPriority;
    }

    public void setListRowType(int listRowType) {
        this.listRowType = listRowType;
    }

    public void setRemainingGroupsCount(int remainingGroupsCount) {
        this.remainingGroupsCount = remainingGroupsCount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubTestOf(int subTestOf) {
        this.subTestOf = subTestOf;
    }

    public void setTestAuto(boolean testAuto) {
        this.testAuto = testAuto;
    }

    public void setTestComponentStatus(String testComponentStatus) {
        this.testComponentStatus = testComponentStatus;
    }

    public void setTestDefaultProgress(int testDefaultProgress) {
        this.testDefaultProgress = testDefaultProgress;
    }

    public void setTestDesc(String testDesc) {
        this.testDesc = testDesc;
    }

    public void setTestDescScreenDesc(@NonNull String testDescScreenDesc) {
        this.testDescScreenDesc = testDescScreenDesc;
    }

    public void setTestDescScreenImgPrefix(@NonNull String testDescScreenImgPrefix) {
        this.testDescScreenImgPrefix = testDescScreenImgPrefix;
    }

    public void setTestDescScreenTitle(@NonNull String testDescScreenTitle) {
        this.testDescScreenTitle = testDescScreenTitle;
    }

    public void setTestDone(boolean testDone) {
        this.testDone = testDone;
    }

    public void setTestEvaluationText(String testEvaluationText) {
        this.testEvaluationText = testEvaluationText;
    }

    public void setTestExDate(Date testExDate) {
        this.testExDate = testExDate;
    }

    public void setTestGroupDesc(@NonNull String testGroupDesc) {
        this.testGroupDesc = testGroupDesc;
    }

    public void setTestGroupId(int testGroupId) {
        this.testGroupId = testGroupId;
    }

    public void setTestGroupImgPrefix(@NonNull String testGroupImgPrefix) {
        this.testGroupImgPrefix = testGroupImgPrefix;
    }

    public void setTestGroupName(@NonNull String testGroupName) {
        this.testGroupName = testGroupName;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public void setTestImgNamePrefix(String testImgNamePrefix) {
        this.testImgNamePrefix = testImgNamePrefix;
    }

    public void setTestName(@NonNull String testName) {
        this.testName = testName;
    }

    public void setTestPriority(int testPriority) {
        this.testPriority = testPriority;
    }

    /**
     * Replaces the default key outright; passing null leaves the field null.
     */
    public void setTestStatusKey(String testStatusKey) {
        this.testStatusKey = testStatusKey;
    }

    public void setTestWeight(float testWeight) {
        this.testWeight = testWeight;
    }

    public void setTestcomponentdetail(String testComponentDetail) {
        this.testComponentDetail = testComponentDetail;
    }
}
