/*
 * Fails a call before it is sent, with NoConnectivityException and the localized network_error
 * text, when ConnectivityUtils reports no network. Otherwise the request passes on.
 */
package com.galdedex.assistmanager.networkmanager.newarch.interceptors;

import android.content.Context;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.networkmanager.newarch.exception.NoConnectivityException;
import com.galdedex.assistmanager.networkmanager.utils.ConnectivityUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ConnectivityInterceptor implements Interceptor {
    private Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // NoConnectivityException extends IOException, so OkHttp reports it to the caller as an
        // ordinary call failure.
        if (!ConnectivityUtils.isNetworkEnabled(context)) {
            throw new NoConnectivityException(context.getString(R.string.network_error));
        }
        // The rebuilt request carries the same URL, headers and body as the original.
        okhttp3.Request.Builder builder =  chain.request().newBuilder();
        return chain.proceed(builder.build());
    }
}
