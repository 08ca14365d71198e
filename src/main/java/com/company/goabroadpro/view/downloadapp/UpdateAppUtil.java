/*
 * Reads the app's own version code from PackageManager. updateApp and getAPPServerVersion have
 * empty bodies, and VersionCallBack declares one method that takes a VersionInfo.
 */
package com.company.goabroadpro.view.downloadapp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.icu.util.VersionInfo;

public class UpdateAppUtil {

    public static void updateApp(Context context){ }

    /**
     * Returns 0 when the package lookup throws NameNotFoundException, so callers cannot tell that
     * case from a real version code of 0.
     */
    public static int getAPPLocalVersion(Context ctx) {
        int versionCode = 0;
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        try{
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
            String version = info.versionName;
            versionCode = info.versionCode;
        }
        catch(PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return versionCode;
    }

    public static void getAPPServerVersion(Context ctx, final VersionCallBack callBack){ }

    public interface VersionCallBack{
        void callBack(VersionInfo version);
    }
}
