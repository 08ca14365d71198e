/*
 * Issues HttpApi requests against chosen URLConstant base URLs. Each static method gets an HttpApi
 * from RetrofitFactory.changeBaseUrl, builds the Observable, then passes it with the caller's
 * DisposableObserver to toSubscribe, using the same base URL for both steps. Results reach the
 * caller only through that observer, as a raw ResponseBody. The fields are read at each call, so
 * the host is whatever URLConstant.useServer last left in them.
 */
package com.company.goabroadpro.utils.netapiserver;

import android.util.Log;

import com.company.goabroadpro.bean.AnswerSelectBean;
import com.company.goabroadpro.bean.Answertj;
import com.company.goabroadpro.utils.netapi.URLConstant;
import com.company.goabroadpro.utils.netutils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import okhttp3.ResponseBody;

public class AnswerServer {
    /**
     * Sends taskcid to selectAllGatewayByTaskid on the BASE_URLc host.
     */
    public static void getAllLibrarys(int taskcid, DisposableObserver<ResponseBody> DisposableObserver) {
        Observable observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).getHttpApi().getAllLibrary(taskcid);
        Log.e("66666666666", "getAllLibrarys:66666666666666666 " + RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).getHttpApi());
        // Nothing here keeps or disposes the subscription, so the caller must hold the
        // DisposableObserver in order to cancel it.
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,DisposableObserver);
    }
    
    
    /**
     * Requests queryAllZgmGatewayapi, through getMapLocation, from the BASE_URLb host.
     */
    public static void getAllLibrarys2(int taskcid, DisposableObserver<ResponseBody> DisposableObserver) {
        Observable observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb).getHttpApi().getMapLocation();
        Log.e("66666666666", "getAllLibrarys:66666666666666666 " + RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).getHttpApi());
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLb).toSubscribe(observable,DisposableObserver);
    }
    public static void getPrivinces(DisposableObserver<ResponseBody> observer) {
        Observable observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).getHttpApi().getAllPrivince();
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }

    public static void getGuoMens(int gatewayProvinceid, int taskcid, DisposableObserver<ResponseBody> observer) {
        Observable observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).getHttpApi().getGuoMen(gatewayProvinceid, taskcid);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    /**
     * Goes to the BASE_URLa host and sends gatewayProvinceid under the provinceId key.
     */
    public static void getGuoMensByProvince(int gatewayProvinceid, int taskcid, DisposableObserver<ResponseBody> observer) {
        Observable observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).getHttpApi().getGuoMensByProvince(gatewayProvinceid);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable,observer);
    }


    /**
     * POSTs the AnswerSelectBean as the body of checkAdminTaskcQ on BASE_URLc.
     */
    public static void getAnswerLibrarys(AnswerSelectBean getTask, DisposableObserver<ResponseBody> observer) {
        Observable observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).getHttpApi().getAnswerLibrary(getTask);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }

    /**
     * The whole Answertj list goes as one request body to insertByUpAdminTaskcQ on BASE_URLc.
     */
    public static void getGuoMenInfor(List<Answertj> getTask, DisposableObserver<ResponseBody> observer) {
        Observable observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).getHttpApi().getGuoMenInfor(getTask);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }
    /**
     * Unlike the question calls above, this uses the BASE_URLa host, and num, userId and gatewayId
     * become query parameters of addintegraByquestionsapi.
     */
    public static void getAnswerSubmits(int num, int userId, int gatewayId,DisposableObserver<ResponseBody> observer) {
        Observable observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).getHttpApi().getAnswerSubmit(num, userId, gatewayId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable,observer);
    }

}
