/*
 * A lazy singleton around one OkHttpClient for GET requests. doGet adds the parameters as encoded
 * query parameters and runs the call asynchronously. OkHttp's own threads run both callbacks, not
 * the main thread, so callers must switch threads before touching views.
 */
package com.company.goabroadpro.utils;

import com.company.goabroadpro.utils.net.RequestCallBack;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain HTTP GETs outside the app's own backend (WeChat's web API).
 */
public class OkhttpManager {
    private static OkhttpManager instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized OkhttpManager getInstance() {
        if (instance == null) {
            instance = new OkhttpManager();
        }
        return instance;
    }

    /** GET url?key=value&...; the body goes to onSuccess, an HTTP or network failure to onFailure. */
    public void doGet(String url, HashMap<String, Object> params, final RequestCallBack callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, before any request is
        // made.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Each value goes through String.valueOf, so a null value is sent as the text "null".
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        client.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // -1 marks a failure that has no HTTP status, such as a timeout or no connection.
                callBack.onFailure(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status is checked, so an error page is passed to
                // onFailure together with its code.
                String body = response.body().string();
                if (response.isSuccessful()) {
                    callBack.onSuccess(body);
                } else {
                    callBack.onFailure(response.code(), body);
                }
            }
        });
    }
}
