/*
 * Caches common UI strings in static fields, loaded once from resources when the class is first
 * used.
 */
package com.meizu.store.config;

import android.content.Context;

import com.meizu.store.R;
import com.meizu.store.application.MApplication;

public class AppStrings {

    public static String loadingText = null;
    public static String retryText = null;
    public static String emptyText = null;
    public static String networkErrorText = null;
    public static String cancelText = null;
    public static String confirmText = null;
    public static String noDataText = null;

    static {
        // The static block reads through MApplication.getInstance, so this class must not be
        // touched before MApplication.onCreate has set the instance; otherwise the context is null
        // and class initialisation fails.
        Context context = MApplication.getInstance();
        loadingText = context.getString(R.string.loading);
        retryText = context.getString(R.string.click_retry);
        emptyText = context.getString(R.string.list_empty);
        networkErrorText = context.getString(R.string.network_error);
        cancelText = context.getString(R.string.cancel);
        confirmText = context.getString(R.string.confirm);
        noDataText = context.getString(R.string.net_connection_fail);
    }
}
