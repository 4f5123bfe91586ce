package com.zalmerix.exhibition.viewmodel.http;

import android.os.Handler;
import android.os.Looper;

import com.zalmerix.exhibition.model.global.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit instance of the Api interfaces, on the backend's root (Api.HOST); rebuilt when the
 * host changes. Answers are delivered on the main thread.
 */
public class RetrofitManager {

    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Api.HOST)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Api.HOST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
