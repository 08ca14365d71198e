/*
 * Starts a payment request: getPayzhifubao builds an Observable on URLConstant.TEST_URL with the
 * num and type strings, then subscribes the caller's DisposableObserver through toSubscribe on
 * that same base.
 */
package com.company.goabroadpro.utils.netapiserver;

import com.company.goabroadpro.utils.netapi.URLConstant;
import com.company.goabroadpro.utils.netutils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class PayServer {

    /**
     * 支付宝支付
     * num,type
     */

    public static void getPayzhifubao(String num,String type,
                                      DisposableObserver<ResponseBody> observer){
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.TEST_URL)
                .getHttpApi().getPayzhifubao(num,type);
        RetrofitFactory.changeBaseUrl(URLConstant.TEST_URL).toSubscribe(observable,observer);
    }

}
