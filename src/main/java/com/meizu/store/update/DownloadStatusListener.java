/*
 * Watches the download manager for the update package. Once its own task succeeds, it verifies the
 * file's MD5 against the one in the service's last check response. A match starts installation and
 * unregisters the listener; a mismatch reports an install failure to the client.
 */
package com.meizu.store.update;

import com.meizu.store.R;
import com.meizu.store.download.ApkDownloadTask;
import com.meizu.store.download.DownloadListener;
import com.meizu.store.download.DownloadState;
import com.meizu.store.util.FileMd5;
import com.meizu.store.util.LogUtil;

class DownloadStatusListener implements DownloadListener {
    final UpdateServiceHandler handler;
    final ApkDownloadTask task;

    DownloadStatusListener(UpdateServiceHandler handler, ApkDownloadTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void onProgress(String id, long currentBytes, long totalBytes) {
        // do nothing
    }

    @Override
    public void onStateChanged(String id, DownloadState state) {
        LogUtil.debug(state);
        // Events for other ids and states other than SUCCESS are ignored, and progress callbacks
        // are not used either.
        if (task.getId().equals(id) && DownloadState.SUCCESS == state) {
            String md5 = FileMd5.getMd5(task.getFile());
            // A null MD5 also fails. The failure text appends the expected value, then " -> ",
            // then the actual value, and the listener stays registered.
            if (null == md5 || !md5.equals(handler.service.checkResponse.getNewMd5())) {
                handler.service.sendMessage(UpdateService.MSG_INSTALL, UpdateService.RESULT_FAILURE,
                        handler.service.getString(R.string.download_abort_md5_not_match)
                                + handler.service.checkResponse.getNewMd5() + " -> " + md5);
            } else {
                handler.service.installApk(task.getFile(), task.getDownloadId());
                // Removing it here means later state changes for the same id cannot trigger a
                // second install.
                handler.service.downloadManager.removeListener(handler.service.downloadListener);
                handler.service.downloadListener = null;
            }
        }
    }
}
