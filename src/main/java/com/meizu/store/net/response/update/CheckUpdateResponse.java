/*
 * Adds the update offer to the inherited status code: a flag, the package link, an MD5 string, the
 * new version number and its info, the download size and a change log.
 */
package com.meizu.store.net.response.update;

import com.meizu.store.net.response.AbsResponse;

/**
 * Answer of the update check; code 6000 with update set offers the APK at apkUrl.
 */
public class CheckUpdateResponse extends AbsResponse {
    private boolean update;
    private String apkUrl;
    private String newMd5;
    private int newVersion;
    private String versionInfo;
    /**
     * A long, so sizes past an int's limit of 2147483647 bytes still fit; it reads 0 when absent.
     */
    private long targetSize;
    private String updateLog;

    public boolean isUpdate() {
        return update;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getNewMd5() {
        return newMd5;
    }

    public int getNewVersion() {
        return newVersion;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public long getTargetSize() {
        return targetSize;
    }

    public String getUpdateLog() {
        return updateLog;
    }
}
