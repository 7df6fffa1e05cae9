/*
 * Holds process-wide OkHttp and Retrofit setup for two APIs, and init must run before either
 * getter. init creates a 10 MB disk cache in the app cache directory, a lenient Gson converter, an
 * RxJava 3 call adapter and a base OkHttpClient. That client's interceptors check connectivity,
 * apply cache flags, add user headers and set per-request timeouts. getApiGatewayClient and
 * getCDNClient each build their Retrofit service on first use. Each uses a copy of the base client
 * with one extra authentication interceptor, and keeps the service in a static field.
 */
package com.galdedex.assistmanager.networkmanager.newarch.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galdedex.assistmanager.appconfig.OAConfig;
import com.galdedex.assistmanager.firebase.manager.FireBaseManager;
import com.galdedex.assistmanager.networkmanager.newarch.CDNApi;
import com.galdedex.assistmanager.networkmanager.newarch.MobileApi;
import com.galdedex.assistmanager.networkmanager.newarch.interceptors.ApiGatewayAuthenticationInterceptor;
import com.galdedex.assistmanager.networkmanager.newarch.interceptors.CacheInterceptor;
import com.galdedex.assistmanager.networkmanager.newarch.interceptors.ConnectivityInterceptor;
import com.galdedex.assistmanager.networkmanager.newarch.interceptors.PortalAuthenticationInterceptor;
import com.galdedex.assistmanager.networkmanager.newarch.interceptors.ResponseInterceptor;
import com.galdedex.assistmanager.networkmanager.newarch.interceptors.TimeoutInterceptor;
import com.galdedex.assistmanager.networkmanager.newarch.interceptors.UserHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AssistNetworkManager {
    private static GsonConverterFactory gsonConverterFactory;
    private static RxJava3CallAdapterFactory rxCallAdapterFactory;
    private static MobileApi mobileApi;
    /**
     * The base client built by init. The per-API clients come from newBuilder, so they share its
     * connection pool, dispatcher and cache. If init has not run, this field is null and the
     * getters throw NullPointerException.
     */
    private static OkHttpClient okHttpClient;
    private static CDNApi cdnApi;
    static Cache cache;

    /**
     * newBuilder keeps the existing interceptor list and appends to it, so this interceptor runs
     * after every base interceptor.
     */
    private static OkHttpClient createApiGatewayHttpClient() {
        return okHttpClient.newBuilder()
                .addInterceptor(new ApiGatewayAuthenticationInterceptor()).build();
    }

    private static OkHttpClient createPortalHttpClient() {
        return okHttpClient.newBuilder()
                .addInterceptor(new PortalAuthenticationInterceptor()).build();
    }

    public static MobileApi getApiGatewayClient() {
        // The first call fixes the service, its base URL and its client. Later calls return that
        // same object.
        if (mobileApi == null) {
            Retrofit retrofit;
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .baseUrl(OAConfig.getBaseUrl())
                    .client(createApiGatewayHttpClient())
                    .build();
            mobileApi = retrofit.create(MobileApi.class);
        }
        return mobileApi;
    }

    /**
     * Uses the CDN base URL and the portal interceptor, and shares the converter and adapter
     * factories with the gateway service.
     */
    public static CDNApi getCDNClient() {
        if (cdnApi == null) {
            Retrofit retrofit;
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .baseUrl(OAConfig.getBaseUrlCdn())
                    .client(createPortalHttpClient())
                    .build();
            cdnApi = retrofit.create(CDNApi.class);
        }
        return cdnApi;
    }

    public static void init(Context context) {
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        int cacheSize = (10 * 1024 * 1024); // 10 MB
        cache = new Cache(context.getCacheDir(), cacheSize);
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        gsonConverterFactory = GsonConverterFactory.create(gson);
        rxCallAdapterFactory = RxJava3CallAdapterFactory.create();
        // This value is in seconds and applies to connect and read; write is fixed at 30 seconds.
        // TimeoutInterceptor can replace all three for a single request.
        long customTimeout = FireBaseManager.getTimeOut();
        // Application interceptors run in the order they are added: connectivity, cache flags,
        // user headers, timeouts, then the per-API auth interceptor. So no-cache is already set
        // before OkHttp checks the cache. ResponseInterceptor is a network interceptor, so it sees
        // only responses that come from the network and not cache hits.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new ConnectivityInterceptor(context))
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(new UserHeaderInterceptor())
                .addNetworkInterceptor(new ResponseInterceptor())
                .connectTimeout(customTimeout, TimeUnit.SECONDS)
                .readTimeout(customTimeout, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TimeoutInterceptor())
                .retryOnConnectionFailure(true);
        okHttpClient = builder.build();
    }


}
