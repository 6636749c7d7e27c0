/*
 * Hands out one shared Retrofit ApiService. INSTANCE, baseUrl and api are static, so every
 * ApiClient object, including throwaway ones made just to call getInstance, reaches the same
 * service. getApi recomputes the base URL on each call and rebuilds Retrofit only when the URL
 * differs from the last one.
 */
package com.zennomex.pt.transport.mvp;

import com.zennomex.pt.shipmaster.config.Interface.ApiService;
import com.zennomex.pt.shipmaster.utils.NetUtils;
import com.zennomex.pt.transport.config.KeyUitls;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client on KeyUitls.url, or on the server that the system property
 * shipmaster.server names (see NetUtils.serverUrl).
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();
    private static String baseUrl;
    private static ApiService api;

    public ApiClient getInstance() {
        return INSTANCE;
    }

    public ApiService getApi() {
        // The class lock keeps baseUrl and api in step when several threads call at once.
        synchronized (ApiClient.class) {
            String url = NetUtils.Companion.serverUrl(KeyUitls.INSTANCE.getUrl());
            // For example, after shipmaster.server changes, the next call builds a fresh service
            // on the new origin; otherwise the cached one is reused.
            if (api == null || !url.equals(baseUrl)) {
                baseUrl = url;
                api = new Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterFactory.create())
                        // Nothing calls subscribeOn: requests run on the io scheduler.
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                        .build()
                        .create(ApiService.class);
            }
            return api;
        }
    }
}
