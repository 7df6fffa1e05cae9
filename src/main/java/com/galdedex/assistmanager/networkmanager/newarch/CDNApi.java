/*
 * Retrofit GET on a URL passed at call time, returning the full Response so status and headers
 * stay available with the raw body.
 */
package com.galdedex.assistmanager.networkmanager.newarch;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CDNApi {
    @GET
    public Observable<Response<ResponseBody>> expandShortenUrl(@Url String url);
}
