package com.meizu.store.download;

/**
 * Contract for queuing and cancelling download tasks, stopping the service and registering
 * listeners.
 */
public interface DownloadService {

    boolean enqueue(DownloadTask task);

    boolean cancel(DownloadTask task);

    void shutdown();

    void addListener(DownloadListener listener);

    void removeListener(DownloadListener listener);
}
