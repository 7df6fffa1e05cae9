/*
 * Stand-in for Firebase Performance (firebase-perf), which no registry here serves. It measures
 * nothing and hands the call on to OkHttp.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
