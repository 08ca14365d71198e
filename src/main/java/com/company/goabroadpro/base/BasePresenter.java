package com.company.goabroadpro.base;

/**
 * A presenter bound to one screen between attachView and detachView.
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
