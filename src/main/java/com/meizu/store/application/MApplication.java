/*
 * Application singleton. On creation it publishes itself for static access, installs CrashHandler
 * and initialises analytics and the DeviceInfo cache. It also stores whether the ROM is Flyme in
 * preferences for BaseActivity and logs a small device-identity JSON. Two separate Volley request
 * queues are created lazily, each on its first request.
 */
package com.meizu.store.application;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.meizu.store.config.DeviceInfo;
import com.meizu.store.util.Analytics;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.PrefUtils;
import com.meizu.store.util.RomUtils;

import org.json.JSONObject;

public class MApplication extends Application {
    private static MApplication instance;
    private RequestQueue requestQueue;
    private RequestQueue secondaryRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that later calls to getInstance, such as the one in AppStrings' static
        // initialiser, get a context.
        instance = this;
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        Analytics.initAnalytics(this);
        DeviceInfo.getInstance().init(this);
        saveFlymeRomFlag();
        LogUtil.error(buildDeviceInfoJson(this));
    }

    public static MApplication getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        // Created on the first call and reused afterwards; the secondary queue is a separate
        // instance with its own dispatcher threads.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    public RequestQueue getSecondaryRequestQueue() {
        if (secondaryRequestQueue == null) {
            secondaryRequestQueue = Volley.newRequestQueue(this);
        }
        return secondaryRequestQueue;
    }

    private static String buildDeviceInfoJson(Context context) {
        String phoneInfo = null;
        try {
            JSONObject jobj = new JSONObject();
            // The "mac" key gets the Wi-Fi MAC. "device_id" takes the telephony device id if there
            // is one, otherwise the MAC, otherwise ANDROID_ID. Any exception, such as a missing
            // permission, is printed and null is returned.
            String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            String mac = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
            jobj.put("mac", mac);
            if (!TextUtils.isEmpty(deviceId)) {
                mac = deviceId;
            }
            if (TextUtils.isEmpty(mac)) {
                mac = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            jobj.put("device_id", mac);
            phoneInfo = jobj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phoneInfo;
    }

    private void saveFlymeRomFlag() {
        PrefUtils.putBoolean(this, "IS_FLYME_ROM_FLAG", RomUtils.isFlymeRom());
    }
}
