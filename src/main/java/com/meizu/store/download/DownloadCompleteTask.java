package com.meizu.store.download;

/**
 * Runnable posted to the main thread to report a completed task id.
 */
class DownloadCompleteTask implements Runnable {

    final DownloadServiceImpl owner;
    final String message;

    DownloadCompleteTask(DownloadServiceImpl owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.notifyDownloadComplete(message);
    }
}
