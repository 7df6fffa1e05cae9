/*
 * Sets Content-Type and App-Id on outgoing requests. Two payment paths pass through untouched: any
 * path containing OASYS/doPayment, and paymentRedirect calls that carry a redirectCode. Multipart
 * requests keep their own Content-Type. The docs-to-upload page is labelled text/html, and
 * everything else is labelled JSON.
 */
package com.galdedex.assistmanager.networkmanager.newarch.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PortalAuthenticationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // contains() matches the fragment anywhere in the encoded path.
        if (request.url().encodedPath().contains("OASYS/doPayment")) {
            return chain.proceed(request);
        } else if (request.url().encodedPath().contains("api/customer/paymentRedirect")
                && request.url().queryParameter("redirectCode") != null) {
            return chain.proceed(request);
        } else if (request.headers().get("Content-Type") != null
                && request.headers().get("Content-Type").contains("multipart")) {
            // A multipart Content-Type carries its boundary parameter, so it is left as is and
            // only App-Id is added below.
            request = request.newBuilder().build();
        } else {
            String headerValue = "application/json";
            // This is an exact, case-insensitive match on the whole path including the leading
            // slash, unlike the contains() checks above.
            boolean htmlType = request.url().encodedPath().equalsIgnoreCase("/OASYS/getDocsToUpload");
            if (htmlType) {
                headerValue = "text/html;charset=utf-8";
            }
            request = request.newBuilder().header("Content-Type", headerValue).build();
        }
        request = request.newBuilder().header("App-Id", "mobileApp")
                .build();
        return chain.proceed(request);
    }
}
