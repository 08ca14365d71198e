/*
 * Declares the detail screen's presenter: fetch one goods item by id, and exchange points for it.
 */
package com.company.goabroadpro.ui.integral.detail;

import com.company.goabroadpro.base.BasePresenter;

/**
 * 积分商城，详情
 */

public interface IIntegralMallDetailPresenter extends BasePresenter<IIntegralMallDetailView> {


    void requestService(String goodsId );

    /**
     * 兑换产品
     */
    void integralExchange(String token,String userId,String goodsId,String goodsNum,String addressId);
}
