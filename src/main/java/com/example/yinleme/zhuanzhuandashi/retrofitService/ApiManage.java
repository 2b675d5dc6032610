/*
 * Builds the record server's Retrofit client on the first call and hands out the same one
 * afterwards, with Gson for the bodies and RxJava 2 Observables for the calls.
 */
package com.example.yinleme.zhuanzhuandashi.retrofitService;

import com.blankj.utilcode.util.Utils;
import com.example.yinleme.zhuanzhuandashi.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManage {
    private static ApiService api;

    /** The API of the record server that the record_server setting names. */
    public static synchronized ApiService getApi() {
        // synchronized keeps two first callers from building two clients.
        if (api == null) {
            // Retrofit rejects a base URL whose path does not end in "/", so the record_server
            // string must end in one.
            api = new Retrofit.Builder()
                    .baseUrl(Utils.getApp().getString(R.string.record_server))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }
}
