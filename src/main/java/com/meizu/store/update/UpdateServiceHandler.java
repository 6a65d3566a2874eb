/*
 * Handles client requests inside the update service. A check request records the reply target and
 * starts a server request unless one is already running. A download request reuses checkResponse:
 * if a file with the expected MD5 already exists it is installed at once. Otherwise any existing
 * file is deleted and a download is queued, with a DownloadStatusListener to finish the job.
 * Without a usable response it reports an install failure.
 */
package com.meizu.store.update;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meizu.store.R;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.config.DeviceInfo;
import com.meizu.store.download.ApkDownloadTask;
import com.meizu.store.util.FileMd5;
import com.meizu.store.util.LogUtil;

import java.io.File;

class UpdateServiceHandler extends Handler {
    final UpdateService service;

    UpdateServiceHandler(UpdateService service) {
        // The no-argument constructor binds to the looper of the current thread, which is the main
        // thread when created in the service's onCreate.
        super();
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        LogUtil.debug(msg);
        switch (msg.what) {
            case UpdateService.MSG_CHECK_REQUEST: {
                // Every request moves the reply target to its sender, even while a check is
                // running, so the result goes to the latest sender.
                service.clientMessenger = msg.replyTo;
                service.clientRequestId = msg.arg1;
                if (!service.checkInProgress) {
                    service.checkInProgress = true;
                    service.requestManager.sendPostRequest(ApiUrl.APP_CHECK_UPDATE.getUrl(), service.requestParams);
                }
            }
            break;

            case UpdateService.MSG_START_DOWNLOAD: {
                service.clientMessenger = msg.replyTo;
                service.clientRequestId = msg.arg1;
                // Requires an earlier check that returned code 6000 and reported an update.
                if (null != service.checkResponse && 6000 == service.checkResponse.getCode()
                        && service.checkResponse.isUpdate()) {
                    ApkDownloadTask task = new ApkDownloadTask(
                            service.checkResponse.getApkUrl(),
                            DeviceInfo.getInstance().packageName,
                            service.checkResponse.getNewVersion());
                    File file = task.getFile();
                    if (file.exists() && file.isFile()) {
                        String md5 = FileMd5.getMd5(task.getFile());
                        // An empty expected MD5 never matches, so in that case the file is
                        // downloaded again.
                        if (!TextUtils.isEmpty(service.checkResponse.getNewMd5()) && service.checkResponse.getNewMd5().equals(md5)) {
                            LogUtil.debug("本地文件已存在且Md5校验成功,不需要重复下载");
                            // Passing -1 tells the client that no new download id exists.
                            service.installApk(task.getFile(), -1);
                            break;
                        }
                        // The delete result is only logged; the mismatched file is discarded
                        // before downloading again.
                        LogUtil.debug("本地已有文件Md5校验失败,删除:" + file.delete());
                    }
                    // The listener is stored so that onDestroy or a successful install can
                    // unregister it.
                    service.downloadListener = new DownloadStatusListener(this, task);
                    service.downloadManager.addListener(service.downloadListener);
                    service.downloadManager.enqueue(task);
                } else {
                    service.sendMessage(UpdateService.MSG_INSTALL, UpdateService.RESULT_FAILURE, service.getString(R.string.update_install_error));
                }
            }
            break;

            default:
                break;
        }
    }
}
