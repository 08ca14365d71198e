package com.company.goabroadpro.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON text to beans; null when the text does not fit.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
