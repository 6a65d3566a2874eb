/*
 * Reads and writes one private preferences file, through typed getters and putters and through a
 * generic pair that picks the type at run time. Every call looks the file up again from the
 * context it is given.
 */
package com.meizu.store.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, read and written in typed and generic calls alike.
 */
public class PrefUtils {
    private static final String PREFS_NAME = "store_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defValue) {
        // The stored object comes from getAll, so its saved type decides what is returned. Because
        // the cast is unchecked, an Integer read with a Long default fails only where the caller
        // uses the result as a Long.
        Object value = prefs(context).getAll().get(key);
        return value == null ? defValue : (T) value;
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Boolean, Long, Integer and Float are checked in turn. Any other value, such as a Double
        // 2.5, is stored as the string "2.5".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background without
        // reporting failure.
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
