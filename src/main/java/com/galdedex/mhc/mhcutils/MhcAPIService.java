package com.galdedex.mhc.mhcutils;

/**
 * Retrofit service for the MHC server. The MHC post itself goes through the API gateway client
 * (MobileApi.sendPostMhcRequest, see MhcPostDetialApiRepoImpl), so this service declares no call.
 */
public interface MhcAPIService {
}
