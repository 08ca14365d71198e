/*
 * Static helpers that fetch goods pages and goods types through LoginBefore and pass the parsed
 * lists to a ResultData callback. getGoodList also posts a MessageEvent on the default EventBus,
 * before it parses the list, telling subscribers whether more pages remain. Network faults and
 * parse failures both arrive through getFaliure, so callers handle a single callback pair.
 */
package com.company.goabroadpro.ui.integral.controller;

import android.text.TextUtils;

import com.company.goabroadpro.bean.GoodsBean;
import com.company.goabroadpro.bean.GoodsTypeBean;
import com.company.goabroadpro.bean.MessageEvent;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListController {

    /**
     * page is compared with the response's page count; id goes to the request unchanged.
     */
    public static void getGoodList(int page, String id ,ResultData<List<GoodsBean>> cbk) {
        LoginBefore.getAllGoodsList(page,id,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Example: page 2 of 3 posts true, meaning more to load, and page 3 of 3 posts
                    // false. A missing pages field reads as 0, so any page from 0 upward posts
                    // false.
                    if (page >= object.optInt("pages")){
                        EventBus.getDefault().post(new MessageEvent(false));
                    }else {
                        EventBus.getDefault().post(new MessageEvent(true));
                    }
                    // getString throws if "list" is absent; the failure callback then runs.
                    String getData = object.getString("list");
                    // An empty list string calls neither callback, while a null or empty parse
                    // result is passed on as a new empty list.
                    if (!TextUtils.isEmpty(getData)){
                        List<GoodsBean> bean = new Gson().fromJson(getData,new TypeToken<List<GoodsBean>>(){}.getType());
                        if (bean != null && !bean.isEmpty()) {
                            cbk.getResult(bean);
                        } else {
                            cbk.getResult(new ArrayList<>());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cbk.getFaliure("数据解析失败");
                }
            }
            @Override
            public void onFault(String errorMsg) {
                cbk.getFaliure(errorMsg);
            }
        }));
    }

    /**
     * Callback pair: getResult receives the parsed data, and getFaliure receives a message, either
     * the server's error text or a fixed parse-failure text.
     */
    public interface ResultData<T> {
        void getResult(T list);
        void getFaliure(String s);
    }

    public static void getGoodsTypeList(ResultData<List<GoodsTypeBean>> cbk){
        LoginBefore.getGoodsTypeList(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try{
                    // The whole response body is read as a JSON array of goods types.
                    List<GoodsTypeBean> list = new Gson().fromJson(result ,
                            new TypeToken<List<GoodsTypeBean>>(){}.getType());
                    // The parsed list is passed on unchecked. A parse exception is printed and
                    // the failure callback runs.
                    cbk.getResult(list);
                }catch (Exception e){
                    e.printStackTrace();
                    cbk.getFaliure("数据解析失败");
                }
            }
            @Override
            public void onFault(String errorMsg) {
                cbk.getFaliure(errorMsg);
            }
        }));
    }
}
