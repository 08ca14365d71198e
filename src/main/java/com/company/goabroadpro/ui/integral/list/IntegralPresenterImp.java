/*
 * Loads goods categories and goods pages through GoodsListController and hands each result or
 * error message to the attached IIntegralView. attachView stores the view and calls its init at
 * once, so the view is set up before the first request. Every goods-list outcome, success or
 * failure, ends with cancleRefrush, so the refresh indicator stops either way.
 */
package com.company.goabroadpro.ui.integral.list;

import com.company.goabroadpro.bean.GoodsBean;
import com.company.goabroadpro.bean.GoodsTypeBean;
import com.company.goabroadpro.ui.integral.controller.GoodsListController;

import java.util.List;

public class IntegralPresenterImp implements IIntegralPresenter {
    IIntegralView integralView;

    @Override
    public void attachView(IIntegralView view) {
        this.integralView = view;
        integralView.init();
    }

    @Override
    public void detachView() {

    }

    @Override
    public void getIntegralListData(int page, String goodId) {
        GoodsListController.getGoodList(page, goodId, new GoodsListController.ResultData<List<GoodsBean>>() {
            @Override
            public void getResult(List<GoodsBean> goodsBeen) {
                // updateData runs before cancleRefrush, so the new items are in place when the
                // refresh ends.
                integralView.updateData(goodsBeen);
                integralView.cancleRefrush();
            }

            @Override
            public void getFaliure(String str) {
                integralView.showToast(str);
                integralView.cancleRefrush();
            }
        });
    }

    @Override
    public void getGoodTypeList() {

        GoodsListController.getGoodsTypeList(new GoodsListController.ResultData<List<GoodsTypeBean>>() {
            @Override
            public void getResult(List<GoodsTypeBean> goodsTypeBeen) {
                integralView.updateTabData(goodsTypeBeen);
            }

            @Override
            public void getFaliure(String str) {
                // A category failure only shows a toast: no tabs are added and no refresh is
                // ended.
                integralView.showToast(str);
            }
        });


    }
}
