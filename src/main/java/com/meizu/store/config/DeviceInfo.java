/*
 * Lazily created singleton that holds a snapshot of app and device facts in public fields. Nothing
 * is filled until init is called with a context, which MApplication does at startup; before that,
 * readers such as BaseActivity see null or zero fields. init gathers each value through
 * DeviceUtils and NetworkUtils and reads one application meta-data entry. It also passes the
 * installed APK path to FileMd5.getMd5ForPath and logs the outcome.
 */
package com.meizu.store.config;

import android.content.Context;
import android.os.Bundle;

import com.meizu.store.util.FileMd5;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.NetworkUtils;

public class DeviceInfo {
    public char lacCode;
    public char cellId;
    public int screenHeight;
    public int versionCode;
    public int screenWidth;
    public String packageName;
    public String versionName;
    public String buildId;
    public String deviceModel;
    public int romVersionCode;
    public String subscriberId;
    public String imei;
    public String macAddress;
    public String mcc;
    public String mnc;
    public String apkMd5;
    public String appMetaData;
    public String androidId;
    public String deviceDensity;
    public int totalStorageMb;
    public int totalMemoryMb;
    public int networkStatus;
    private static DeviceInfo instance;

    private DeviceInfo() {
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check under the lock stops two threads from each creating an instance.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Meta-data is read first. A failure there is logged and leaves appMetaData null without
        // stopping the rest of init.
        readMetaData(context);
        packageName = context.getPackageName();
        versionCode = com.meizu.store.util.DeviceUtils.getVersionCode(context);
        versionName = com.meizu.store.util.DeviceUtils.getVersionName(context);
        buildId = com.meizu.store.util.DeviceUtils.getBrand();
        deviceModel = com.meizu.store.util.DeviceUtils.getModel();
        romVersionCode = com.meizu.store.util.DeviceUtils.getSdkVersion();
        subscriberId = com.meizu.store.util.DeviceUtils.getSubscriberId(context);
        imei = com.meizu.store.util.DeviceUtils.getDeviceId(context);
        lacCode = com.meizu.store.util.DeviceUtils.getLacCode();
        cellId = com.meizu.store.util.DeviceUtils.getCellId();
        macAddress = com.meizu.store.util.DeviceUtils.getMacAddress(context);
        int mcc = com.meizu.store.util.DeviceUtils.getMcc(context);
        int mnc = com.meizu.store.util.DeviceUtils.getMnc(context);
        // mcc and mnc are stored as decimal strings; for example, an int of 310 becomes "310".
        this.mcc = mcc + "";
        this.mnc = mnc + "";
        screenWidth = com.meizu.store.util.DeviceUtils.getScreenWidth(context);
        screenHeight = com.meizu.store.util.DeviceUtils.getScreenHeight(context);
        androidId = com.meizu.store.util.DeviceUtils.getAndroidId(context);
        deviceDensity = String.valueOf(com.meizu.store.util.DeviceUtils.getDensity(context));
        totalMemoryMb = com.meizu.store.util.DeviceUtils.getTotalMemoryMb(context);
        totalStorageMb = com.meizu.store.util.DeviceUtils.getTotalStorageMb(context);
        networkStatus = NetworkUtils.getNetworkType(context);
        // Failures while looking up the package or reading the APK are logged and leave apkMd5
        // null; every earlier field is already set by then.
        try {
            apkMd5 = FileMd5.getMd5ForPath(com.meizu.store.util.DeviceUtils.getPackageManager(context).getPackageInfo(packageName, 0).applicationInfo.sourceDir);
        } catch (Exception e) {
            LogUtil.errorWithThrowable("init", e);
        }
        LogUtil.debugTag("PhoneInfo is", toString());
    }

    private void readMetaData(Context context) {
        Bundle metaData;
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it the returned metaData bundle
            // would be null.
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData != null) {
                appMetaData = getMetaValue("", metaData);
            }
        } catch (Exception e) {
            LogUtil.errorWithThrowable("readMetaDataFromApplication", e);
        }
    }

    /**
     * Returns the bundle value's toString form, or null when the key is missing or mapped to null;
     * a found value is also logged at debug level.
     */
    private String getMetaValue(String metaKey, Bundle metaData) {
        Object value = metaData.get(metaKey);
        if (value != null) {
            String text = value.toString();
            LogUtil.debugTag("get xml info:", "key:" + metaKey + "|value:" + text);
            return text;
        }
        return null;
    }
}
