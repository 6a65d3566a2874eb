package com.meizu.store.download;

/**
 * Download states that DownloadListener.onStateChanged receives for a task id.
 */
public enum DownloadState {
	START,
	DOWNLOADING,
	FAIL,
	SUCCESS
}
