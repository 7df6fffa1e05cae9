/*
 * Response for the document upload report, adding a data object on top of the shared gateway
 * fields.
 */
package com.galdedex.assistmanager.model.buyback;

import com.google.gson.annotations.SerializedName;
import com.galdedex.assistmanager.networkmanager.response.ApiGatewayOAResponse;

public class UpdateBuybackDocResponse extends ApiGatewayOAResponse {



    @SerializedName("data")
    private UpdateBuybackDocData data;

    public UpdateBuybackDocData getData() {
        return data;
    }

    public void setData(UpdateBuybackDocData data) {
        this.data = data;
    }

    /**
     * Has no fields, so whatever keys arrive inside data are not kept.
     */
    public class UpdateBuybackDocData{

    }
}
