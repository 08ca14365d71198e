/*
 * Callbacks the presenter uses to drive the login screen.
 */
package com.company.goabroadpro.ui.login;

import com.company.goabroadpro.base.BaseView;

public interface LoginView extends BaseView {
    void upsend();

    void toMain(String userId, String ginStatus);

    void finishAc();
}
