package com.meizu.store.config;

import android.content.Context;
import android.os.Bundle;

import com.meizu.store.util.FileMd5;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.NetworkUtils;

public class DeviceInfo {
    public char carrierCode;
    public char channelCode;
    public int simIndex;
    public int versionCode;
    public int cpuCores;
    public String packageName;
    public String versionName;
    public String buildId;
    public String deviceModel;
    public int romVersionCode;
    public String macAddress;
    public String imei;
    public String language;
    public String screenWidth;
    public String screenHeight;
    public String apkMd5;
    public String appMetaData;
    public String ipAddress;
    public String deviceDensity;
    public int navigationBarHeight;
    public int statusBarHeight;
    public int networkStatus;
    private static DeviceInfo instance;

    private DeviceInfo() {
    }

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
        readMetaData(context);
        packageName = context.getPackageName();
        versionCode = com.meizu.store.util.DeviceUtils.getVersionCode(context);
        versionName = com.meizu.store.util.DeviceUtils.getVersionName(context);
        buildId = com.meizu.store.util.DeviceUtils.getBrand();
        deviceModel = com.meizu.store.util.DeviceUtils.getModel();
        romVersionCode = com.meizu.store.util.DeviceUtils.getSdkVersion();
        macAddress = com.meizu.store.util.DeviceUtils.getSubscriberId2(context);
        imei = com.meizu.store.util.DeviceUtils.getDeviceId2(context);
        carrierCode = com.meizu.store.util.DeviceUtils.getLacCode();
        channelCode = com.meizu.store.util.DeviceUtils.getCellId();
        language = com.meizu.store.util.DeviceUtils.getMacAddress(context);
        int screenWidth = com.meizu.store.util.DeviceUtils.getMcc(context);
        int screenHeight = com.meizu.store.util.DeviceUtils.getMnc(context);
        this.screenWidth = screenWidth + "";
        this.screenHeight = screenHeight + "";
        cpuCores = com.meizu.store.util.DeviceUtils.getScreenWidth(context);
        simIndex = com.meizu.store.util.DeviceUtils.getScreenHeight(context);
        ipAddress = com.meizu.store.util.DeviceUtils.getAndroidId(context);
        deviceDensity = String.valueOf(com.meizu.store.util.DeviceUtils.getDensity(context));
        statusBarHeight = com.meizu.store.util.DeviceUtils.getTotalMemoryMb(context);
        navigationBarHeight = com.meizu.store.util.DeviceUtils.getTotalStorageMb(context);
        networkStatus = NetworkUtils.getNetworkType(context);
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
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData != null) {
                appMetaData = getMetaValue("", metaData);
            }
        } catch (Exception e) {
            LogUtil.errorWithThrowable("readMetaDataFromApplication", e);
        }
    }

    private String getMetaValue(String metaKey, Bundle metaData) {
        Object value = metaData.get(metaKey);
        String str = null;
        if (value != null) {
            String value2 = value.toString();
            LogUtil.debugTag("get xml info:", "key:" + metaKey + "|value:" + value2);
            return value2;
        }
        return str;
    }
}
