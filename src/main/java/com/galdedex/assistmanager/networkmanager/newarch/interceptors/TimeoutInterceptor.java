/*
 * Lets a single request override the client's connect, read and write timeouts through the
 * CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers. A missing or empty header keeps the
 * value the chain already has, so the overrides apply only for the rest of this call.
 */
package com.galdedex.assistmanager.networkmanager.newarch.interceptors;

import com.galdedex.assistmanager.utils.stringutils.StringUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int connect = chain.connectTimeoutMillis();
        int read = chain.readTimeoutMillis();
        int write = chain.writeTimeoutMillis();

        // Header values are in seconds; defaults from the chain are in milliseconds.
        String customConnect = request.header("CONNECT_TIMEOUT");
        String customRead = request.header("READ_TIMEOUT");
        String customWrite = request.header("WRITE_TIMEOUT");

        // Example: READ_TIMEOUT "45" gives 45000 ms. A non-numeric value makes Integer.valueOf
        // throw NumberFormatException, which fails the call.
        connect = (!StringUtils.isNullOrEmpty(customConnect)) ? Integer.valueOf(customConnect) * 1000 : connect;
        read = (!StringUtils.isNullOrEmpty(customRead)) ? Integer.valueOf(customRead) * 1000 : read;
        write = (!StringUtils.isNullOrEmpty(customWrite)) ? Integer.valueOf(customWrite) * 1000 : write;

        // The timeout headers are not removed, so they are still sent with the request.
        return chain.
                withConnectTimeout(connect, TimeUnit.MILLISECONDS)
                .withReadTimeout(read, TimeUnit.MILLISECONDS)
                .withWriteTimeout(write, TimeUnit.MILLISECONDS).proceed(request);
    }
}
