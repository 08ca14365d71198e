/*
 * Static helpers for the personal-centre screens: profile and status, sign-in data and sign-in
 * check, verification codes and phone change, delivery addresses and points details. Each method
 * builds an Observable from RetrofitFactory.changeBaseUrl(...).getHttpApi(). It hands that
 * Observable, with the caller's DisposableObserver, to toSubscribe on a factory fetched again with
 * the same base constant. The raw ResponseBody reaches only the observer, and nothing is stored
 * between calls.
 */
package com.company.goabroadpro.utils.netapiserver;

import com.company.goabroadpro.utils.netapi.URLConstant;
import com.company.goabroadpro.utils.netutils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

/**
 * 个人中心界面网络请求
 */
public class MyServer {
    //获取个人信息
    public static void getMyInfors(int userId,
                                DisposableObserver<ResponseBody> observer){

        // Profile and status reads use BASE_URLc, the base TaskServer uses for its task calls.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getMyInfor(userId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }

    //获取状态
    public static void getStatus(int userId,
                                   DisposableObserver<ResponseBody> observer){

        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc)
                .getHttpApi().getStatus(userId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLc).toSubscribe(observable,observer);
    }

    //微信登入获取用户信息
    public static void getWxLads(String openId, String nickname, String avatar, String deviceId,
                                 DisposableObserver<ResponseBody> observer){

        // Sends deviceId as a fourth value to getWxLad; LoginBefore.loginWx sends only openId,
        // nickname and avatar to a different API method.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLe)
                .getHttpApi().getWxLad(openId, nickname, avatar, deviceId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLe).toSubscribe(observable,observer);
    }
    //查看是否签到
    public static void getSelectZgmMsgs(String userId,
                                       DisposableObserver<ResponseBody> observer){

        // userId is a String here, while the profile calls above take an int.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().getSelectZgmMsg(userId);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable,observer);
    }

    //发送验证码
    public static void getSendMsgs(String phone,
                                   DisposableObserver<ResponseBody> observer){

        // Verification codes and phone changes go through BASE_URL, the base LoginBefore.getLogin
        // uses.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URL)
                .getHttpApi().getSendMsg(phone);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URL).toSubscribe(observable,observer);
    }
    //修改手机号码
    public static void getUpdatePhone(int id,String phone,String code,
                                        DisposableObserver<ResponseBody> observer){

        // id is an int, while phone and code are Strings sent unchecked.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URL)
                .getHttpApi().getUpdatePhone(id,phone,code);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URL).toSubscribe(observable,observer);
    }


    //我的---地址修改
    public static void getUpdateAddresss(int userId,int id,String name, String phone,
                                         String province, String address,Integer isDefault,
                                       DisposableObserver<ResponseBody> observer){

        // isDefault is a boxed Integer here, unlike the int in getAddAddress, so a caller can pass
        // null and it is forwarded unchanged.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().getUpdateAddress(userId,id,phone,name,province,address,isDefault);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable,observer);
    }
    //我的---地址删除
    public static void getsDelectAddresss(int id,
                                          DisposableObserver<ResponseBody> observer){

        // Deleting needs only the address id.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().getDelectAddress(id);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable,observer);
    }
    //我的---添加收获地址
    public static void getAddAddress(int userId, String name, String phone,
                                     String province, String address,int isDefault,
                                        DisposableObserver<ResponseBody> observer){

        // isDefault is a primitive int here, so a value must always be supplied.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().getAddAddress(userId,name,phone,province,address,isDefault);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable,observer);
    }
    //我的---获取收获地址
    public static void getSelectAddresss(int id,
                                        DisposableObserver<ResponseBody> observer){

        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().getSelectAddress(id);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable,observer);
    }
    //我的---获取积分详情
    public static void getSelectIntegralDetailapi(int id,int type,
                                         DisposableObserver<ResponseBody> observer){

        // id and type go to the points-detail endpoint in that order.
        Observable<ResponseBody> observable = RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa)
                .getHttpApi().getSelectIntegralDetailapi(id,type);
        RetrofitFactory.changeBaseUrl(URLConstant.BASE_URLa).toSubscribe(observable,observer);
    }
}
