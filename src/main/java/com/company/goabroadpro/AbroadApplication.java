package com.company.goabroadpro;

import android.app.Application;

import com.company.goabroadpro.utils.netapi.URLConstant;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The app: keeps the context its screens share, the WeChat mode flag, and starts Fresco.
 */
public class AbroadApplication extends Application {
    public static AbroadApplication mApp;
    /** WeChat answer mode read by WXEntryActivity: 1 = login, 2 = bind. */
    public static int nub = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        URLConstant.useServer(System.getProperty("goabroad.server"));
        Fresco.initialize(this);
    }
}
