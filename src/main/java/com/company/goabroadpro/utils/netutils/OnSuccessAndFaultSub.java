package com.company.goabroadpro.utils.netutils;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Reads the server's envelope {"status":200,"data":...,"msg":"..."}: status 200 hands the data part as
 * JSON text to onSuccess; any other status, and a network error, hand the message to onFault.
 */
public class OnSuccessAndFaultSub extends DisposableObserver<ResponseBody> {
    private final OnSuccessAndFaultListener listener;

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(ResponseBody body) {
        JSONObject json;
        try {
            json = new JSONObject(body.string());
        } catch (Exception e) {
            listener.onFault("数据解析失败");
            return;
        }
        if (json.optInt("status") != 200) {
            listener.onFault(json.optString("msg", "请求失败"));
            return;
        }
        Object data = json.opt("data");
        listener.onSuccess(data == null || data == JSONObject.NULL ? "" : data.toString());
    }

    @Override
    public void onError(Throwable e) {
        listener.onFault("网络请求失败：" + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
