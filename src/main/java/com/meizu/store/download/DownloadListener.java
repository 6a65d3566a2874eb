package com.meizu.store.download;

/**
 * Callbacks keyed by DownloadTask id for state changes and byte progress.
 */
public interface DownloadListener {

    void onStateChanged(String id, DownloadState state);

    void onProgress(String id, long downloadSize, long totalSize);
}
