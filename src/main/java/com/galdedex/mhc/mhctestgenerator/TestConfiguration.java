/*
 * Holds one test entry from the JSON asset and can also travel through an Android Parcel. Gson
 * fills the fields by their serialized names; the plain Gson used by MhcTestGenerator reads every
 * field whether or not it has @Expose. MhcTestGenerator copies the values into MhcTestEntity
 * through the getters. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, using a flag byte before each nullable number.
 */
package com.galdedex.mhc.mhctestgenerator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestConfiguration implements Parcelable {

    /**
     * Three-state Boolean. Null, meaning the key was absent, is kept apart from false when
     * parcelled.
     */
    @Expose
    @SerializedName("istestauto")
    private Boolean testAuto;
    @Expose
    @SerializedName("testdefaultprogress")
    private Integer testDefaultProgress;
    @Expose
    @SerializedName("testdesc")
    private String testDesc;
    @Expose
    @SerializedName("testid")
    private Integer testId;
    @Expose
    @SerializedName("testimgnameprefix")
    private String testImgNamePrefix;
    @Expose
    @SerializedName("testname")
    private String testName;
    @Expose
    @SerializedName("testpriority")
    private Integer testPriority;
    @Expose
    @SerializedName("testDescScreenImgPrefix")
    private String testDescScreenImgPrefix;
    @Expose
    @SerializedName("testDescScreenTitle")
    private String testDescScreenTitle;
    @Expose
    @SerializedName("testDescScreenDesc")
    private String testDescScreenDesc;
    /**
     * This field is a primitive, so a missing testweight key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("testweight")
    private float testWeight;
    @Expose
    @SerializedName("subtestof")
    private Integer subTestOf;

    /**
     * Must mirror writeToParcel field for field. Reading one more or one fewer value shifts every
     * later field.
     */
    protected TestConfiguration(Parcel in) {
        byte tmpTestAuto = in.readByte();
        // Byte 2 means null, and any other non-zero byte reads as true.
        testAuto = tmpTestAuto == 2 ? null : tmpTestAuto != 0;
        byte tmpTestDefaultProgress = in.readByte();
        // A flag byte of 0 means null and no int follows. Otherwise the int comes next; for
        // example, testid 1012 is stored as the byte 1 followed by the int 1012.
        testDefaultProgress = tmpTestDefaultProgress == 0 ? null : in.readInt();
        testDesc = in.readString();
        byte tmpTestId = in.readByte();
        testId = tmpTestId == 0 ? null : in.readInt();
        testImgNamePrefix = in.readString();
        testName = in.readString();
        byte tmpTestPriority = in.readByte();
        testPriority = tmpTestPriority == 0 ? null : in.readInt();
        testDescScreenImgPrefix = in.readString();
        testDescScreenTitle = in.readString();
        testDescScreenDesc = in.readString();
        testWeight = in.readFloat();
        byte tmpSubTestOf = in.readByte();
        subTestOf = tmpSubTestOf == 0 ? null : in.readInt();
    }

    /**
     * Android unparcels through a public static field named CREATOR, so renaming it breaks reading
     * these objects back.
     */
    public static final Creator<TestConfiguration> CREATOR = new Creator<TestConfiguration>() {
        @Override
        public TestConfiguration createFromParcel(Parcel in) {
            return new TestConfiguration(in);
        }

        @Override
        public TestConfiguration[] newArray(int size) {
            return new TestConfiguration[size];
        }
    };

    public Boolean getIstestauto() {
        return testAuto;
    }

    public Integer getSubtestof() {
        return subTestOf;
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

    public Integer getTestdefaultprogress() {
        return testDefaultProgress;
    }

    public String getTestdesc() {
        return testDesc;
    }

    /**
     * Returns the boxed value. MhcTestGenerator unboxes it for the hardware check, so a null id
     * fails there.
     */
    public Integer getTestid() {
        return testId;
    }

    public String getTestimgnameprefix() {
        return testImgNamePrefix;
    }

    public String getTestname() {
        return testName;
    }

    public Integer getTestpriority() {
        return testPriority;
    }

    public float getTestweight() {
        return testWeight;
    }

    public void setIstestauto(Boolean istestauto) {
        this.testAuto = istestauto;
    }

    public void setSubtestof(Integer subtestof) {
        this.subTestOf = subtestof;
    }

    public void setTestDescScreenDesc(String testDescScreenDesc) {
        this.testDescScreenDesc = testDescScreenDesc;
    }

    public void setTestDescScreenImgPrefix(String testDescScreenImgPrefix) {
        this.testDescScreenImgPrefix = testDescScreenImgPrefix;
    }

    public void setTestDescScreenTitle(String testDescScreenTitle) {
        this.testDescScreenTitle = testDescScreenTitle;
    }

    public void setTestdefaultprogress(Integer testdefaultprogress) {
        this.testDefaultProgress = testdefaultprogress;
    }

    public void setTestdesc(String testdesc) {
        this.testDesc = testdesc;
    }

    public void setTestid(Integer testid) {
        this.testId = testid;
    }

    public void setTestimgnameprefix(String testimgnameprefix) {
        this.testImgNamePrefix = testimgnameprefix;
    }

    public void setTestname(String testname) {
        this.testName = testname;
    }

    public void setTestpriority(Integer testpriority) {
        this.testPriority = testpriority;
    }

    public void setTestweight(float testweight) {
        this.testWeight = testweight;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (testAuto == null) {
            // Writes 2 for null so the reader can tell it apart from 0 (false) and 1 (true).
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (testAuto ? 1 : 0));
        }
        if (testDefaultProgress == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(testDefaultProgress);
        }
        dest.writeString(testDesc);
        if (testId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(testId);
        }
        dest.writeString(testImgNamePrefix);
        dest.writeString(testName);
        if (testPriority == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(testPriority);
        }
        dest.writeString(testDescScreenImgPrefix);
        dest.writeString(testDescScreenTitle);
        dest.writeString(testDescScreenDesc);
        // Written with no flag byte because a primitive float cannot be null.
        dest.writeFloat(testWeight);
        if (subTestOf == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(subTestOf);
        }
    }
}
