/*
 * Parses OAConfig's base URL on every call and compares it with each request's URL, so which
 * requests get the gateway headers follows the base URL in effect at that moment.
 */
package com.galdedex.assistmanager.networkmanager.newarch.interceptors;

import com.galdedex.assistmanager.BuildConfig;
import com.galdedex.assistmanager.appconfig.OAConfig;
import com.galdedex.assistmanager.managers.AppCacheManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the gateway's headers (App-Id, a JSON Content-Type unless the body is multipart, and the
 * session token when there is one) to requests for the gateway host. Requests to other hosts,
 * such as the signed-URL upload, are sent unchanged.
 */
public class ApiGatewayAuthenticationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl gateway = HttpUrl.get(OAConfig.getBaseUrl());
        // Host and port must both match; the same host on another port is passed through
        // untouched.
        if (!request.url().host().equals(gateway.host()) || request.url().port() != gateway.port()) {
            return chain.proceed(request);
        }
        // header() replaces a value already set under that name instead of adding a second one.
        Request.Builder builder = request.newBuilder().header("App-Id", BuildConfig.APP_ID_VALUE);
        String contentType = request.header("Content-Type");
        // A substring test, so multipart/form-data with its boundary parameter keeps its own
        // value.
        if (contentType == null || !contentType.contains("multipart")) {
            builder.header("Content-Type", "application/json");
        }
        String token = AppCacheManager.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", token);
        }
        return chain.proceed(builder.build());
    }
}
