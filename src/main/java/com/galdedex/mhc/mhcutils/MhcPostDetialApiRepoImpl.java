package com.galdedex.mhc.mhcutils;

import com.galdedex.assistmanager.networkmanager.newarch.Rx.AppRxSchedulers;
import com.galdedex.assistmanager.networkmanager.newarch.retrofit.AssistNetworkManager;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Posts the MHC result payload through the shared API gateway client, with the userCreds header
 * and no response cache, like the other buyback calls. The reply arrives on the main thread.
 */
public class MhcPostDetialApiRepoImpl {

    public Observable<ResponseBody> requestPostMhcDataToServer(JSONObject jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return AssistNetworkManager.getApiGatewayClient().sendPostMhcRequest(body, true, false).compose(
                new AppRxSchedulers().applySchedulers());
    }
}
