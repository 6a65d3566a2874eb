/*
 * Answers connectivity questions from the active network that DeviceUtils.getNetworkInfo returns.
 */
package com.meizu.store.util;

import android.content.Context;
import android.net.NetworkInfo;

/**
 * Connectivity checks on the active network.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = DeviceUtils.getNetworkInfo(context);
        // False when there is no active network, or when one exists but is not connected.
        return info != null && info.isConnected();
    }

    /**
     * The ConnectivityManager type of the active network, or -1 when there is none.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = DeviceUtils.getNetworkInfo(context);
        return info == null ? -1 : info.getType();
    }
}
