/*
 * Gson-mapped payload that pairs a question type and a score with a list of answer entries. The
 * @Expose fields are the ones Gson includes when it is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.galdedex.mhc.mhcmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BuyBackDataModel {

    @SerializedName("questionType")
    @Expose
    private String questionType;

    /**
     * The Java field resultScore maps to the JSON key mhcScore, so renaming the field does not
     * change the wire format.
     */
    @SerializedName("mhcScore")
    @Expose
    private String resultScore;

    @SerializedName("data")
    @Expose
    private List<BuyBackDatum> data = new ArrayList<>();

    public List<BuyBackDatum> getData() {
        return data;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getResultScore() {
        return resultScore;
    }

    public void setData(List<BuyBackDatum> data) {
        this.data = data;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setResultScore(String resultScore) {
        this.resultScore = resultScore;
    }
}
