/*
 * Turns any object into JSON text, using a new Gson instance on each call.
 */
package com.company.goabroadpro.utils;

import com.google.gson.Gson;

/**
 * Beans to JSON text.
 */
public class JsonUtils {
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
