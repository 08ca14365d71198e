/*
 * Declares the points-list screen's callbacks: setup, replacing the goods shown, rebuilding
 * category tabs, and ending a refresh.
 */
package com.company.goabroadpro.ui.integral.list;

import com.company.goabroadpro.base.BaseView;
import com.company.goabroadpro.bean.GoodsBean;
import com.company.goabroadpro.bean.GoodsTypeBean;

import java.util.List;

public interface IIntegralView extends BaseView {
     void init();
     void updateData(List<GoodsBean> goodsBean);
     void updateTabData(List<GoodsTypeBean> goodsTypeBeen);
     void cancleRefrush();

}
