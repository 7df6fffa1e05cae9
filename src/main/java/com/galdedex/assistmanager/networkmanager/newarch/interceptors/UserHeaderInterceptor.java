/*
 * Handles requests flagged with a userCreds header of true. For those, the flag is replaced with
 * an apkVersion header and an empty Cookie header. A checksum header is then added, holding
 * NetworkUtils.getSha256String of the body read as UTF-8 text. Requests without the flag pass on
 * unchanged.
 */
package com.galdedex.assistmanager.networkmanager.newarch.interceptors;

import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.networkmanager.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class UserHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Boolean hasUserCreds = Boolean.valueOf(request.header("userCreds"));
        if (hasUserCreds) {
            request = request.newBuilder()
                    .header("apkVersion", AppCacheManager.getInstance().getAPKVersion())
                    .header("Cookie", "")
                    .removeHeader("userCreds").build();
            Request requestWithChecksum = null;
            if (request != null) {
                // The checksum is taken after the headers change, but it covers only the body
                // text, so header order does not affect it.
                String body = bodyToString(request);
                String checksum = NetworkUtils.getSha256String(body);
                requestWithChecksum = request.newBuilder().header("checksum", checksum).build();
            }

            return chain.proceed(requestWithChecksum);
        }
        return chain.proceed(request);
    }

    /**
     * Writes the body into an in-memory okio Buffer and reads it back as UTF-8. Any exception,
     * including the null body of a GET, returns the fixed fallback message, and that message is
     * then what gets hashed.
     */
    private String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final Exception e) {
            return "Failed to create request string from Request object";
        }
    }
}
