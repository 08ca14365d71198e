package com.company.goabroadpro.manager;

import com.company.goabroadpro.AbroadApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat: registration and the login request (its answer comes to WXEntryActivity).
 */
public class WxManager {
    public static String APP_ID = "YOUR_WX_APP_ID";
    public static String AppSecret = "YOUR_WX_APP_SECRET";

    private static WxManager instance;
    private static IWXAPI api;

    public static synchronized WxManager getInstance() {
        if (instance == null) {
            instance = new WxManager();
        }
        return instance;
    }

    /** Created on first use, since WXEntryActivity may start in a new process. */
    public static synchronized IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(AbroadApplication.mApp, APP_ID, true);
        }
        return api;
    }

    public void registerWx() {
        getApi().registerApp(APP_ID);
    }

    /** Asks WeChat for a login code with the right to read the user's name and picture. */
    public void loginWx() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "goabroadpro_login";
        getApi().sendReq(req);
    }
}
