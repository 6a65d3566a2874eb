package com.meizu.store.oplog;

/**
 * Plain holder for device and channel values. Each field stays null until its setter runs, and no
 * setter checks its input.
 */
public class UrlParams {
    /**
     * 国际移动设备识别码(IMEI)
     */
    private String imei;

    /**
     * 在GSM网络中为国际移动用户识别码(IMSI)
     */
    private String imsi;

    /**
     * 渠道号
     */
    private String channel;

    /**
     * 应用版本号
     */
    private String versionName;

    /**
     * 手机型号
     */
    private String model;

    public UrlParams() {
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
