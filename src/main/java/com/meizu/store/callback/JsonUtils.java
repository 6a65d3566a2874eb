/*
 * Shares one Gson instance, which is thread-safe. Malformed JSON throws Gson's exception to the
 * caller, and a null or empty input string yields null.
 */
package com.meizu.store.callback;

import com.google.gson.Gson;

/**
 * Gson reading and writing for the requests; parse errors reach the caller.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
