/*
 * Error holder that carries an API error code with a message given either as text or as a string
 * resource id, or else wraps a Throwable. The JSON keys errorCode and message fill the code and
 * the text message.
 */
package com.galdedex.assistmanager.networkmanager.domain;

import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    public String errorMessage;
    @SerializedName("errorCode")
    private String apiErrorCode;

    /**
     * The two setErrorMsg overloads write different fields: the int one sets the resource id and
     * the String one sets the text, so read back with the matching getter.
     */
    public void setErrorMsg(int errorMsgRes) {
        this.errorMsgRes = errorMsgRes;
    }

    private int errorMsgRes;

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @SerializedName("message")
    private String errorMsg;
    private Throwable throwable;

    public ErrorResponse() {
    }

    public ErrorResponse(String apiErrorCode, @StringRes int errorMsgRes) {
        this.apiErrorCode = apiErrorCode;
        this.errorMsgRes = errorMsgRes;
    }

    public ErrorResponse(String apiErrorCode, String errorMsg) {
        this.apiErrorCode = apiErrorCode;
        this.errorMsg = errorMsg;
    }

    public ErrorResponse(Throwable throwable) {
        this.throwable = throwable;
    }

    public String getApiErrorCode() {
        return apiErrorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns 0 when no resource id was set, since the int field defaults to 0.
     */
    public int getErrorMsgRes() {
        return errorMsgRes;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setApiErrorCode(String apiErrorCode) {
        this.apiErrorCode = apiErrorCode;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
