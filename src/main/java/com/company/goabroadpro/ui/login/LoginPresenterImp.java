/*
 * Validates login screen input and runs the network calls for SMS sending, phone login and WeChat
 * login, reporting back through the attached LoginView. attachView must come first: it stores the
 * view and registers WxManager, and the validation branches use loginView without a null check.
 * Network callbacks can arrive after detachView, so they check loginView before calling it. A
 * successful phone login stores its returned fields through SpUtils before asking the view to
 * navigate.
 */
package com.company.goabroadpro.ui.login;

import android.text.TextUtils;
import android.util.Log;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.manager.WxManager;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImp implements LoginPresenter {
    LoginView loginView;
    WxManager wxManager;

    @Override
    public void attachView(LoginView view) {
        this.loginView = view;
        // loginWx relies on this singleton, so calling it before attachView would find wxManager
        // null.
        wxManager = WxManager.getInstance();
        wxManager.registerWx();
    }

    @Override
    public void detachView() {
        loginView = null;
    }

    @Override
    public void login(boolean agreement, String phone, String code) {
        // The checks run in order: agreement, then a phone of exactly 11 characters, then a code
        // of exactly 6. The first failure shows its toast and stops, so a 10-character phone never
        // reaches the code check.
        if (!agreement) {
            loginView.showToast("请同意用户协议");
            return;
        }
        if(phone.length()!=11){
            loginView.showToast("请输入11位正确的手机号");
            return;
        }
        if (code.length() != 6) {
            loginView.showToast("请输入6位正确的验证码");
            return;
        }
        // Only the phone and code are supplied; the other three arguments are passed as null.
        LoginBefore.loginPhone(phone, null, null, null, code, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns an empty string for a missing key, so absent fields are
                    // stored as "".
                    String loginStatus = jsonObject.optString("loginStatus");
                    // Saved under "ginStatus", the key LoginActivity.onResume reads back.
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("ginStatus", loginStatus);
                    String telephone = jsonObject.optString("telephone");
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("telephone", telephone);
                    String userId = jsonObject.optString("userId");
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("userId", userId);
                    String wxOpenId = jsonObject.optString("wxOpenId");
                    SpUtils.getInstance(AbroadApplication.mApp).saveString("openID", wxOpenId);
                    // The screen may have been left (detachView) while the request ran.
                    if (loginView != null) {
                        loginView.toMain(userId, loginStatus);//登录成功
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFault(String errorMsg) {
                if (loginView != null) {
                    loginView.showToast(errorMsg);
                }
            }
        }));
    }

    @Override
    public void sendSms(String phone) {
        // Empty input gets its own message before the 11-character check.
        if (TextUtils.isEmpty(phone)) {
            loginView.showToast("手机号不能为空");

            return;
        }
        if(phone.length()!=11){
            loginView.showToast("请输入11位正确的手机号");
            return;
        }
        LoginBefore.sendMsg(phone, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                if (loginView == null) {
                    return;
                }
                loginView.showToast("发送成功");
                // Starts the activity's resend countdown, which blocks further sends until it
                // ends.
                loginView.upsend();
            }

            @Override
            public void onFault(String errorMsg) {
                if (loginView != null) {
                    loginView.showToast(errorMsg);
                }
                // Logged even when the view is already detached.
                Log.e("-----", "onFault: --------" + errorMsg);
            }
        }));
    }

    @Override
    public void loginWx(boolean agreement) {
        if (!agreement) {
            loginView.showToast("请同意用户协议");
            return;
        }
        // No local phone or code check applies here; WxManager handles the rest of the WeChat
        // login.
        wxManager.loginWx();

    }


}
