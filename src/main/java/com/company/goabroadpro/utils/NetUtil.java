/*
 * Reports whether the device currently has a connected network.
 */
package com.company.goabroadpro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetUtil {
    /** Whether the device is online now. */
    public static boolean getConnectedInfor(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // True only for a connected active network; no ConnectivityManager, or no active network,
        // gives false.
        return info != null && info.isConnected();
    }
}
