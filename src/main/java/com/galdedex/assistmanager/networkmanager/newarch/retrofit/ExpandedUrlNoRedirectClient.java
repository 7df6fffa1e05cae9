/*
 * Builds CDN Retrofit services whose HTTP client does not follow redirects. A lazily created
 * singleton owns the setup. Its constructor builds the Gson converter, the RxJava 3 adapter and a
 * base OkHttpClient. Each call to getExpandedUrlNoRedirectOkHttpClient derives a non-redirecting
 * client from that base and creates a fresh service. Unlike AssistNetworkManager's base client,
 * this one has no disk cache, no connectivity check and no authentication interceptor.
 */
package com.galdedex.assistmanager.networkmanager.newarch.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galdedex.assistmanager.appconfig.OAConfig;
import com.galdedex.assistmanager.firebase.manager.FireBaseManager;
import com.galdedex.assistmanager.networkmanager.newarch.CDNApi;
import com.galdedex.assistmanager.networkmanager.newarch.interceptors.CacheInterceptor;
import com.galdedex.assistmanager.networkmanager.newarch.interceptors.ResponseInterceptor;
import com.galdedex.assistmanager.networkmanager.newarch.interceptors.TimeoutInterceptor;
import com.galdedex.assistmanager.networkmanager.newarch.interceptors.UserHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExpandedUrlNoRedirectClient {


    private static ExpandedUrlNoRedirectClient instance;
    /**
     * These fields are static but are set in the public constructor, so any new instance replaces
     * the values that every instance reads.
     */
    private static GsonConverterFactory gsonConverterFactory;
    private static RxJava3CallAdapterFactory rxCallAdapterFactory;
    private static OkHttpClient okHttpClient;


    public ExpandedUrlNoRedirectClient() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        gsonConverterFactory = GsonConverterFactory.create(gson);
        rxCallAdapterFactory = RxJava3CallAdapterFactory.create();
        long customTimeout = FireBaseManager.getTimeOut();
        // With no Cache configured, CacheInterceptor's flags only add or strip headers, and no
        // response is stored.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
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

    /**
     * synchronized ensures that concurrent first calls create only one instance.
     */
    public static synchronized ExpandedUrlNoRedirectClient getInstance() {
        if (instance == null) {
            instance = new ExpandedUrlNoRedirectClient();
        }
        return instance;
    }

    /**
     * Nothing is kept between calls, so every call makes a new client and service. They share the
     * base client's connection pool.
     */
    public CDNApi getExpandedUrlNoRedirectOkHttpClient() {
        OkHttpClient client;
            // Both plain and HTTP-to-HTTPS redirects are off, so a 3xx response, with its Location
            // header, is returned to the caller as is.
            client = okHttpClient.newBuilder()
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxCallAdapterFactory)
                .baseUrl(OAConfig.getBaseUrlCdn())
                .client(client)
                .build();
        return retrofit.create(CDNApi.class);
    }
}
