/*
 * Declares the points-list presenter: a goods page for one category id, and the category list.
 */
package com.company.goabroadpro.ui.integral.list;

import com.company.goabroadpro.base.BasePresenter;

public interface IIntegralPresenter extends BasePresenter<IIntegralView> {
    void getIntegralListData(int page, String goodId);

    void getGoodTypeList();
}
