/*
 * Gson-mapped entry for one answered question: the question id, the chosen option id, and flags
 * for completion and single choice.
 */
package com.galdedex.mhc.mhcmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuyBackDatum {


    /**
     * The flags use boxed Boolean, so a key missing from the JSON leaves them null rather than
     * false, and callers that unbox them must handle null.
     */
    @SerializedName("isCompleted")
    @Expose
    private Boolean isCompleted;

    @SerializedName("questionId")
    @Expose
    private String questionId;

    @SerializedName("isSingleChoice")
    @Expose
    private Boolean isSingleChoice;

    /**
     * The JSON key optionId maps to the field named answer.
     */
    @SerializedName("optionId")
    @Expose
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public Boolean getIsSingleChoice() {
        return isSingleChoice;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setIsCompleted(Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setIsSingleChoice(Boolean isSingleChoice) {
        this.isSingleChoice = isSingleChoice;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
