/*
 * Room row class for the mhc_tests table, describing one test in the catalogue: its group, its
 * ordering and weight, display texts and image prefixes, an auto flag, a hardware-present flag and
 * a creation date. It is plain state with getters and setters and no logic. Only createdOn is set
 * when an object is built. The class has no per-run fields such as done, selected or status, which
 * the selected and result entities carry.
 */
package com.galdedex.mhc.mhcdb.dbentities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.Date;

@Entity(tableName = "mhc_tests")
public class MhcTestEntity {

    /**
     * The int ids and counts read 0 until set, so 0 cannot tell an unset value from a real one.
     */
    private int testGroupId;
    private int testId;
    private int subTestOf;
    private int groupNumOfTests;
    private int groupPriority;
    private int testPriority;
    private int testDefaultProgress;
    /**
     * Float column; this class does not bound it.
     */
    private float testWeight;
    private boolean testAuto;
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
     * Starts false on a new object and changes only through setHardwarePresent or a loaded row.
     */
    private boolean hardwarePresent;
    /**
     * Time the Java object was built, not the time of insertion; a stored value read back replaces
     * it through setCreatedOn.
     */
    private Date createdOn = new Date();

    public Date getCreatedOn() {
        return createdOn;
    }

    public int getGroupNumOfTests() {
        return groupNumOfTests;
    }

    public int getGroupPriority() {
        return groupPriority;
    }

    public int getSubTestOf() {
        return subTestOf;
    }

    public int getTestDefaultProgress() {
        return testDefaultProgress;
    }

    public String getTestDesc() {
        return testDesc;
    }

    @NonNull
    public String getTestDescScreenDesc() {
        return testDescScreenDesc;
    }

    @NonNull
    public String getTestDescScreenImgPrefix() {
        return testDescScreenImgPrefix;
    }

    @NonNull
    public String getTestDescScreenTitle() {
        return testDescScreenTitle;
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

    public float getTestWeight() {
        return testWeight;
    }

    /**
     * Plain read of the flag, with no check of any hardware at call time.
     */
    public boolean isHardwarePresent() {
        return hardwarePresent;
    }

    public boolean isTestAuto() {
        return testAuto;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setGroupNumOfTests(int groupNumOfTests) {
        this.groupNumOfTests = groupNumOfTests;
    }

    public void setGroupPriority(int groupPriority) {
        this.groupPriority = groupPriority;
    }

    public void setHardwarePresent(boolean hardwarePresent) {
        this.hardwarePresent = hardwarePresent;
    }

    public void setSubTestOf(int subTestOf) {
        this.subTestOf = subTestOf;
    }

    public void setTestAuto(boolean testAuto) {
        this.testAuto = testAuto;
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

    /**
     * Unannotated, so null is accepted and stored.
     */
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
     * Any float is stored, including negatives and NaN.
     */
    public void setTestWeight(float testWeight) {
        this.testWeight = testWeight;
    }
}
