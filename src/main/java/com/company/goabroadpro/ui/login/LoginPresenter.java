/*
 * Declares the actions the login screen asks its presenter to perform.
 */
package com.company.goabroadpro.ui.login;

import com.company.goabroadpro.base.BasePresenter;

public interface LoginPresenter extends BasePresenter<LoginView> {
    void sendSms(String phone);

    void login(boolean agreement, String phone, String code);

    void loginWx(boolean agreement);
}
