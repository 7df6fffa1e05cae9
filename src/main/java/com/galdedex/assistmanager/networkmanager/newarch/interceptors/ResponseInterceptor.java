/*
 * Proceeds with the request as received and returns the chain's response unmodified, so adding it
 * changes no request or response.
 */
package com.galdedex.assistmanager.networkmanager.newarch.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The network interceptor that sees each response as it comes from the server; it hands it on.
 */
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
