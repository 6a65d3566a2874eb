/*
 * Download task for an APK whose local file name is built from the package name and version code;
 * for example "a.b" and 12 give "a.b_12.apk" in the download directory.
 */
package com.meizu.store.download;

import com.meizu.store.util.StoragePaths;

import java.io.File;

public class ApkDownloadTask extends DownloadTask {

	private final String url;
	private final File file;
	/**
	 * Zero until DownloadServiceImpl.enqueue stores the DownloadManager id.
	 */
	private long downloadId;

	public ApkDownloadTask(String url, String packageName, int versionCode) {
		this.url = url;
		this.file = new File(StoragePaths.getDownloadDir(), packageName + "_" + versionCode + ".apk");
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public File getFile() {
		return file;
	}

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }
}
