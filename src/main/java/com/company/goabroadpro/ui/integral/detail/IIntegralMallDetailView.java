/*
 * Declares what the detail presenter can call on its screen: one bind method per ready display
 * string, plus banner and image-list hooks.
 */
package com.company.goabroadpro.ui.integral.detail;

import com.company.goabroadpro.base.BaseView;

import java.util.List;

/**
 * 积分商城  详情
 */

public interface IIntegralMallDetailView extends BaseView {

    void initBanner();

    void bindViewPagerList(List<String> imgs);

    void bindGIftName(String str);

    void bindMallPrice(String str);

    void bindGoodsRepertory(String str);

    void bindIntegral(String str);

    void bindFreight(String str);

    void bindMallDetail(String str);

    void bindImage(String url);
}
