package com.galdedex.mhc.mhcutils;

import com.galdedex.assistmanager.appconfig.OAConfig;

import retrofit2.Retrofit;

/**
 * Builds the MHC Retrofit service against the gateway base URL.
 */
public class MhcApiUtils {

    public static MhcAPIService getWhcAPIService() {
        return new Retrofit.Builder()
                .baseUrl(OAConfig.getBaseUrl())
                .build()
                .create(MhcAPIService.class);
    }
}
