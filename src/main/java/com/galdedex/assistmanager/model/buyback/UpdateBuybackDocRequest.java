/*
 * JSON body for reporting an uploaded buyback document: it names the quote, the storage reference
 * id, the document type, and who created it and of what kind.
 */
package com.galdedex.assistmanager.model.buyback;

import com.google.gson.annotations.SerializedName;

public class UpdateBuybackDocRequest {

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedByType() {
        return createdByType;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public String getStorageRefId() {
        return storageRefId;
    }


    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedByType(String createdByType) {
        this.createdByType = createdByType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public void setStorageRefId(String storageRefId) {
        this.storageRefId = storageRefId;
    }

    /**
     * Each SerializedName equals the current field name, so the JSON keys stay fixed even if a
     * Java field is renamed.
     */
    @SerializedName("quoteId")
    private String quoteId;



    @SerializedName("storageRefId")
    private String storageRefId;


    @SerializedName("documentType")
    private String documentType;


    @SerializedName("createdBy")
    private String createdBy;


    @SerializedName("createdByType")
    private String createdByType;
}
