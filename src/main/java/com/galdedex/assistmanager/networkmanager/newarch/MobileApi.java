/*
 * Retrofit declarations for buyback document handling and related gateway calls. Relative paths
 * resolve against the client's base URL, while uploadDocOnS3 takes a complete URL through @Url, so
 * a signed URL is used exactly as given. The userCreds and ApplyResponseCache booleans travel as
 * request headers on each call that declares them.
 */
package com.galdedex.assistmanager.networkmanager.newarch;

import com.galdedex.assistmanager.model.buyback.SignedUrlResponseModel;
import com.galdedex.assistmanager.model.buyback.UpdateBuybackDocRequest;
import com.galdedex.assistmanager.model.buyback.UpdateBuybackDocResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MobileApi {
    /**
     * PUT straight to the signed URL; the body is the raw file bytes and the content type is fixed
     * as image/jpeg.
     */
    @Headers({"Content-Type:image/jpeg"})
    @PUT
    Observable<ResponseBody> uploadDocOnS3(@Url String s3singedUrl, @Body RequestBody body,
                                           @Header("userCreds") boolean sendUserCrededentials,
                                           @Header("ApplyResponseCache") boolean applyResponseCache);

    @GET("apigateway/buyback/api/v2/documents/signed-url")
    Observable<SignedUrlResponseModel> generateSignedUrl(
            @QueryMap Map<String, String> filterRequest,
            @Header("userCreds") boolean sendUserCrededentials,
            @Header("ApplyResponseCache") boolean applyResponseCache);


    @POST("apigateway/buyback/api/v2/documents/upload")
    Observable<UpdateBuybackDocResponse> updateBuybackDocument(@Body UpdateBuybackDocRequest request,
                                                               @Header("userCreds") boolean sendUserCrededentials,
                                                               @Header("ApplyResponseCache") boolean applyResponseCache);


    /**
     * Takes a prebuilt RequestBody, so the caller chooses payload and content type, and the
     * ResponseBody comes back unparsed.
     */
    @POST("apigateway/buyback/mhc")
    Observable<ResponseBody> sendPostMhcRequest(@Body RequestBody buyBackRequestBody,
                                                @Header("userCreds") boolean sendUserCrededentials,
                                                @Header("ApplyResponseCache") boolean applyResponseCache);

    /**
     * documentKey is fixed in the path template and only draftId is substituted; this call
     * declares no userCreds header.
     */
    @GET("apigateway/serviceplatform/api/intimation/{draftId}/document/download?documentKey=SUBROGATION_LETTER")
    Observable<ResponseBody> getTemplate(@Path("draftId") String draftId,
                                         @Header("ApplyResponseCache") boolean applyResponseCache);
}
