/*
 * Holds one API gateway reply. Gson fills status, message and statusCode from the JSON keys of
 * those names, and fills errorList from the "error" array. The caller attaches a thrown exception
 * or response header cookies through setters. It repeats the status and message fields of
 * OAResponse, but it extends BaseModel directly and adds the error list.
 */
package com.galdedex.assistmanager.networkmanager.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdedex.assistmanager.model.base.BaseModel;
import com.galdedex.assistmanager.networkmanager.domain.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

public class ApiGatewayOAResponse extends BaseModel {
    protected String statusValue;
    protected String responseMessage;
    @SerializedName("status")
    protected String status;
    @SerializedName("message")
    protected String message;
    @SerializedName("statusCode")
    protected String statusCode;

    /**
     * Starts as an empty list, so until setError(List) is called, getErrorList returns a list
     * rather than null.
     */
    @SerializedName("error")
    @Expose
    private List<ErrorResponse> errorList = new ArrayList<>();

    private Throwable exception;

    private List headerCookies;

    /**
     * setError is overloaded: this version keeps a Throwable for getException and leaves errorList
     * unchanged.
     */
    public void setError(Throwable exception) {
        this.exception = exception;
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    public void setError(List<ErrorResponse> errors) {
        this.errorList = errors;
    }

    public List<ErrorResponse> getErrorList() {
        return errorList;
    }


    public Throwable getException() {
        return exception;
    }

    public List<String> getHeaderCocckies() {
        return headerCookies;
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

    public void setHeaderCocckies(List<String> headerCookies) {
        this.headerCookies = headerCookies;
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
}
