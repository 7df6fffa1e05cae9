/*
 * Response carrying a signed upload URL and its reference id under data, alongside the shared
 * gateway response fields.
 */
package com.galdedex.assistmanager.model.buyback;

import com.galdedex.assistmanager.networkmanager.response.ApiGatewayOAResponse;

public class SignedUrlResponseModel extends ApiGatewayOAResponse{

    public SignedUrlResponseData getData() {
        return data;
    }

    public void setData(SignedUrlResponseData data) {
        this.data = data;
    }

    private SignedUrlResponseData data;


    /**
     * Exposes only getters; nothing in this class sets referenceId or signedUrl, so both come from
     * the parsed response.
     */
    public class SignedUrlResponseData{

        public String getReferenceId() {
            return referenceId;
        }

        private String referenceId;

        public String getSignedUrl() {
            return signedUrl;
        }

        private String signedUrl;

    }
}
