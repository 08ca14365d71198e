/*
 * STAND-IN for AMap's SDK (not runnable here: it needs native GL libraries, a GPS device and AMap's
 * servers). Only the members the app calls, doing the computable work in plain Java.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports fixes on the main thread, at start and then at the option's interval. There is no device
 * here: the position comes from the setting amap.location ("lat,lon", a system property); without it
 * each report is an error.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
            handler.postDelayed(this, option.getInterval());
        }
    };

    public AMapLocationClient(Context context) {
    }

    public static void setApiKey(String key) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    private static AMapLocation locate() {
        String setting = System.getProperty("amap.location");
        if (setting == null || !setting.matches("\\s*-?[\\d.]+\\s*,\\s*-?[\\d.]+\\s*")) {
            return new AMapLocation(0, 0, 12, "no location source (set amap.location=lat,lon)");
        }
        String[] parts = setting.split(",");
        return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), 0, "success");
    }
}
