/*
 * Loads one goods item's details for the integral mall detail screen and sends a points exchange
 * request, handing each outcome to an attached IIntegralMallDetailView. Both requests go through
 * LoginBefore with the listener wrapped in an OnSuccessAndFaultSub, so results arrive in onSuccess
 * or onFault. Results reach the screen only while a view is attached: attachView sets
 * mallDetailView, detachView clears it, and every callback checks it for null first.
 */
package com.company.goabroadpro.ui.integral.detail;

import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;

import org.json.JSONException;
import org.json.JSONObject;

public class IIntegralMallDetailPersenterImp implements IIntegralMallDetailPresenter {

    /**
     * Set by attachView and cleared by detachView; all four callbacks read it and skip the view
     * when it is null.
     */
    IIntegralMallDetailView mallDetailView;

    @Override
    public void attachView(IIntegralMallDetailView view) {
        this.mallDetailView = view;
    }

    @Override
    public void detachView() {
        mallDetailView = null;
    }

    @Override
    public void requestService(String goodsId) {
        LoginBefore.getGoodDetails(goodsId, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                System.out.println("-----result" + result);
                // The screen may have been closed (detachView) while the request ran.
                if (mallDetailView == null) {
                    return;
                }
                try {
                    // Malformed text throws JSONException before any bind call, so nothing on
                    // screen changes and the trace is printed.
                    JSONObject obj = new JSONObject(result);
                    // optString returns an empty string for a missing key, so an absent field is
                    // bound as empty text instead of throwing.
                    mallDetailView.bindImage(obj.optString("goodsPic"));
                    mallDetailView.bindGIftName(obj.optString("goodsName"));
                    mallDetailView.bindMallPrice(obj.optString("goodsPrice"));
                    mallDetailView.bindGoodsRepertory(obj.optString("goodsRepertory"));
                    mallDetailView.bindIntegral(obj.optString("goodsIntegral"));
                    mallDetailView.bindFreight(obj.optString("goodsFreight"));
                    mallDetailView.bindMallDetail(obj.optString("goodsDetail"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                if (mallDetailView != null) {
                    mallDetailView.showToast(errorMsg);
                }
            }
        }));

    }

    /**
     * LoginBefore.integralExchange takes userId first and token fifth, an order that differs from
     * this method's own parameters.
     */
    @Override
    public void integralExchange(String token, String userId, String goodsId, String goodsNum, String addressId) {
        // The result and the error are shown on the attached view.
        LoginBefore.integralExchange(userId, goodsId, goodsNum, addressId, token, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String _result) {
                System.out.println("----------_result:" + _result);
                if (mallDetailView != null) {
                    // The same fixed success message is shown whatever _result holds.
                    mallDetailView.showToast("兑换成功");
                }
            }

            @Override
            public void onFault(String errorMsg) {
                System.out.println("----------errorMsg:" + errorMsg);
                if (mallDetailView != null) {
                    mallDetailView.showToast(errorMsg);
                }
            }


        }));

    }
}
