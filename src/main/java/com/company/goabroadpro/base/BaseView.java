package com.company.goabroadpro.base;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView {
    void showToast(String message);
}
