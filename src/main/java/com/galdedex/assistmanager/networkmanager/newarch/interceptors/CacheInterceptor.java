/*
 * OkHttp interceptor that lets a request opt into the response cache through its own flag headers.
 * A request whose ApplyResponseCache header is true, and whose ForceNetwork header is not true,
 * goes on unchanged. Every other request gets Cache-Control: no-cache before it is sent.
 */
package com.galdedex.assistmanager.networkmanager.newarch.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only one flag header is ever stripped: ApplyResponseCache when caching is off, or
        // ForceNetwork when the network is forced. An absent header reads as false through
        // Boolean.valueOf.
        String headerToRemove = "ApplyResponseCache";
        Boolean applyCache = Boolean.valueOf(request.header("ApplyResponseCache"));
        if (applyCache) {
            headerToRemove = "ForceNetwork";
            Boolean forceNetwork = Boolean.valueOf(request.header("ForceNetwork"));
            if (!forceNetwork) {
                return chain.proceed(request);
            }
        }
        Request requestWithNoCache = request.newBuilder().addHeader("Cache-Control", "no-cache").removeHeader(headerToRemove).build();
        return chain.proceed(requestWithNoCache);
    }
}
