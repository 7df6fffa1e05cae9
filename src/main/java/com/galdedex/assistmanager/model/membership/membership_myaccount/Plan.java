package com.galdedex.assistmanager.model.membership.membership_myaccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Expose marks every field, so all three are included even when Gson only accepts Expose fields.
 * planCode and planId are boxed Integers, so they are null when the JSON omits them.
 */
public class Plan {

    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("planCode")
    @Expose
    private Integer planCode;
    @SerializedName("planId")
    @Expose
    private Integer planId;

    /**
     * @return The planCode
     */
    public Integer getPlanCode() {
        return planCode;
    }

    /**
     * @param planCode The planCode
     */
    public void setPlanCode(Integer planCode) {
        this.planCode = planCode;
    }

    /**
     * @return The planId
     */
    public Integer getPlanId() {
        return planId;
    }

    /**
     * @param planId The planId
     */
    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    /**
     * @return The planName
     */
    public String getPlanName() {
        return planName;
    }

    /**
     * @param planName The planName
     */
    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
