package com.company.goabroadpro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file (keys in Constants).
 */
public class SpUtils {
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getSharedPreferences("goabroadpro", Context.MODE_PRIVATE);
    }

    /** The file of the running application, whatever context is given. */
    public static SpUtils getInstance(Context context) {
        return new SpUtils(context.getApplicationContext());
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void saveString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBool(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void saveBool(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
