/*
 * Abstract base for API reply models. Gson reads status, message and statusCode from the matching
 * JSON keys, while the caller sets statusValue, responseMessage, the exception and header cookies
 * through setters. Being abstract, it is only created as a subclass, and toString prints all seven
 * fields.
 */
package com.galdedex.assistmanager.networkmanager.response;

import com.google.gson.annotations.SerializedName;
import com.galdedex.assistmanager.model.base.BaseModel;

import java.util.List;

public abstract class OAResponse extends BaseModel {
    protected String statusValue;
    protected String responseMessage;
    @SerializedName("status")
    protected String status;
    @SerializedName("message")
    protected String message;
    @SerializedName("statusCode")
    protected String statusCode;
    /**
     * Filled only through setError. This type has no error list, so a single Throwable is the only
     * error it keeps.
     */
    private Throwable exception;
    /**
     * Raw List stored from a List<String> setter, so getHeaderCocckies hands back the same
     * reference the caller passed in.
     */
    private List headerCocckies;

    public Throwable getException() {
        return exception;
    }

    public List<String> getHeaderCocckies() {
        return headerCocckies;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setError(Throwable exception) {
        this.exception = exception;
    }

    public void setHeaderCocckies(List<String> headerCocckies) {
        this.headerCocckies = headerCocckies;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    /**
     * Quotes the five string fields but not exception or the cookie list, so a null string prints
     * as 'null' in quotes while a null exception prints bare.
     */
    @Override
    public String toString() {
        return "OAResponse{" +
                "exception=" + exception +
                ", headerCocckies=" + headerCocckies +
                ", statusValue='" + statusValue + '\'' +
                ", responseMessage='" + responseMessage + '\'' +
                ", status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }
}
