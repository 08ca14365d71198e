/*
 * Keeps one HttpApi per base URL, each built on Retrofit with Gson conversion and RxJava2 call
 * adapters. toSubscribe runs a request on the io scheduler and delivers results on the main
 * thread. Because of this, observers such as OnSuccessAndFaultSub can update views directly.
 */
package com.company.goabroadpro.utils.netutils;

import com.company.goabroadpro.utils.netapi.HttpApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client per base URL; the requests it builds are run on the io threads and answered on the
 * main thread.
 */
public class RetrofitFactory {
    /**
     * This cache is shared by all callers. It is read and written only inside the synchronized
     * changeBaseUrl.
     */
    private static final Map<String, RetrofitFactory> FACTORIES = new HashMap<>();

    private final HttpApi httpApi;

    private RetrofitFactory(String baseUrl) {
        httpApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    /**
     * The same base URL always returns the same instance, which is created on its first request.
     * Retrofit expects base URLs to end in "/".
     */
    public static synchronized RetrofitFactory changeBaseUrl(String baseUrl) {
        RetrofitFactory factory = FACTORIES.get(baseUrl);
        if (factory == null) {
            factory = new RetrofitFactory(baseUrl);
            FACTORIES.put(baseUrl, factory);
        }
        return factory;
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }

    public <T> void toSubscribe(Observable<T> observable, Observer<? super T> observer) {
        // The subscription happens at once, and the caller keeps no Disposable from it.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
