/*
 * Runs the buyback document calls on the API gateway client: getting a signed upload URL and
 * reference id for a file name, uploading a JPEG to a URL, and reporting the stored document.
 * Every Observable gets the app's scheduler transform, and only the signed-URL request retries
 * with exponential back-off.
 */
package com.galdedex.assistmanager.model.buyback;

import com.galdedex.assistmanager.networkmanager.newarch.Rx.AppRxSchedulers;
import com.galdedex.assistmanager.networkmanager.newarch.Rx.RetryAPI;
import com.galdedex.assistmanager.networkmanager.newarch.retrofit.AssistNetworkManager;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SignedUrlImp implements SignedUrlRepo {

    @Override
    public Observable<SignedUrlResponseModel> getSignedUrlAndRefId(String fileName) {
        Map<String, String> queryHashMap = new HashMap<>();
        queryHashMap.put("fileName", fileName);
        // fileName is the only query parameter; the booleans set the userCreds header to true and
        // ApplyResponseCache to false.
        return AssistNetworkManager.getApiGatewayClient().generateSignedUrl(queryHashMap, true, false).compose(
                new AppRxSchedulers().applySchedulers()).retryWhen(RetryAPI.retryWithExponentialBackOff());
    }

    @Override
    public Observable<UpdateBuybackDocResponse> updateBuybackDoc(UpdateBuybackDocRequest request) {
        return AssistNetworkManager.getApiGatewayClient().updateBuybackDocument(request, true, false).compose(
                new AppRxSchedulers().applySchedulers());
    }

    @Override
    public Observable<ResponseBody> uploadDocumentOnS3(String buyBackDocUrl, File imgFile) {
        // The file is the raw PUT body, typed image/jpeg to match the header MobileApi declares.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
        return AssistNetworkManager.getApiGatewayClient().uploadDocOnS3(buyBackDocUrl, body, true, false).compose(
                new AppRxSchedulers().applySchedulers());
    }
}
