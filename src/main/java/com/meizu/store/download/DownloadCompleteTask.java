/*
 * Runnable that, when run on the main looper, tells the owning service's listeners that a task
 * finished.
 */
package com.meizu.store.download;

class DownloadCompleteTask implements Runnable {

    final DownloadServiceImpl owner;
    final String taskId;

    DownloadCompleteTask(DownloadServiceImpl owner, String taskId) {
        this.owner = owner;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        owner.notifyDownloadComplete(taskId);
    }
}
