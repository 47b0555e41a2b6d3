/*
 * Builds one Retrofit client that is shared by all callers. It uses the base URL from Commons,
 * Gson for bodies, and RxJava2 so that calls can return Single.
 */
package com.sydara.network;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sydara.Commons;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClientBase {

    private static Retrofit retrofit = null;

    public static Retrofit getClient(Context context) {

        // The client is built on the first call only, and later calls return that same instance.
        // The context argument is never read.
        if (retrofit == null) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            // Slow servers get up to 120 seconds both to connect and to deliver data before the
            // call fails.
            httpClient.readTimeout(120, TimeUnit.SECONDS);
            httpClient.connectTimeout(120, TimeUnit.SECONDS);
            retrofit = new Retrofit.Builder()
                    .baseUrl(Commons.BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }
}
