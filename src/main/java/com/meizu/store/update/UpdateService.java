/*
 * Background service that runs the update check request and the package download for a bound
 * client, talking to it only through Messenger messages. UpdateServiceHandler handles incoming
 * requests. The check result arrives through the ResponseListener callbacks, is kept in
 * checkResponse for a later download request, and goes back as MSG_CHECK_RESULT.
 * DownloadStatusListener verifies the finished download and calls installApk, which opens the
 * system package installer and reports MSG_INSTALL. Replies reach only the most recent requester,
 * stored in clientMessenger and clientRequestId.
 */
package com.meizu.store.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meizu.store.callback.CheckUpdateCallback;
import com.meizu.store.callback.ResponseListener;
import com.meizu.store.config.DeviceInfo;
import com.meizu.store.download.DownloadListener;
import com.meizu.store.download.DownloadService;
import com.meizu.store.download.DownloadServiceImpl;
import com.meizu.store.net.response.update.CheckUpdateResponse;
import com.meizu.store.util.LogUtil;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UpdateService extends Service implements ResponseListener<CheckUpdateResponse> {
    /**
     * Message kinds: the client sends check request and start download, and the service answers
     * with check result and install.
     */
    public static final int MSG_CHECK_REQUEST = 1;
    public static final int MSG_CHECK_RESULT = 2;
    public static final int MSG_START_DOWNLOAD = 3;
    public static final int MSG_INSTALL = 4;
    /**
     * Carried in arg2 of every reply.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;
    /**
     * Origin of a request, sent by the client in arg1 and echoed back in arg1 of replies.
     */
    public static final int FROM_AUTO = 1;
    public static final int FROM_MANUAL = 2;
    public static final String KEY_UPDATE_INFO = "update_info";
    public static final String KEY_UPDATE_MSG = "update_msg";
    public static final String KEY_LAST_UPDATE_DOWNLOAD_ID = "last_update_download_id";
    CheckUpdateCallback requestManager;
    Map<String, String> requestParams;
    DownloadService downloadManager;
    CheckUpdateResponse checkResponse;
    private Handler handler = null;
    private Messenger serviceMessenger = null;
    DownloadListener downloadListener;
    /**
     * Reply target and origin tag of the latest request. Each new request overwrites both, so
     * earlier clients stop receiving replies.
     */
    Messenger clientMessenger = null;
    int clientRequestId = 0;
    // 防止重复发送检测
    boolean checkInProgress = false;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.debug("onCreate");
        downloadManager = DownloadServiceImpl.getInstance();
        // The service itself is the response listener, so each post ends in onSuccess or
        // onFailure.
        requestManager = new CheckUpdateCallback(this);
        requestManager.setCallback(this);
        requestParams = new HashMap<>();
        // These parameters are computed once per service instance and sent on every check.
        requestParams.put("versionCode", String.valueOf(DeviceInfo.getInstance().versionCode));
        requestParams.put("channelCode", DeviceInfo.getInstance().appMetaData);
        requestParams.put("os", String.valueOf(Build.VERSION.SDK_INT));
        requestParams.put("oldMd5", DeviceInfo.getInstance().apkMd5);
        handler = new UpdateServiceHandler(this);
        serviceMessenger = new Messenger(handler);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.debug("onBind");
        // All clients share the one Messenger backed by UpdateServiceHandler.
        return serviceMessenger.getBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.debug("onDestroy");
        // Detaches a download still in progress, so its listener no longer calls into the
        // destroyed service.
        downloadManager.removeListener(downloadListener);
        serviceMessenger = null;
        handler = null;
        clientMessenger = null;
    }

    @Override
    public void onSuccess(CheckUpdateResponse response) {
        LogUtil.debug(response);
        // Clearing the flag lets the next MSG_CHECK_REQUEST start a new request.
        checkInProgress = false;
        // Kept so a later MSG_START_DOWNLOAD can use the URL, version and MD5 without another
        // check.
        checkResponse = response;
        sendMessage(MSG_CHECK_RESULT, RESULT_SUCCESS, KEY_UPDATE_INFO, response);
    }

    @Override
    public void onFailure(String code, String message) {
        LogUtil.debug(code + " " + message);
        checkInProgress = false;
        // A failure carries code and message as one string under KEY_UPDATE_MSG;
        // CheckUpdateHandler does not read that string for check results.
        sendMessage(MSG_CHECK_RESULT, RESULT_FAILURE, code + " " + message);
    }

    void sendMessage(int what, int result, String msg) {
        Bundle data = new Bundle();
        data.putString(KEY_UPDATE_MSG, msg);
        sendMessage(what, result, data);
    }

    void sendMessage(int what, int result, String key, Serializable value) {
        Bundle data = new Bundle();
        // An empty key or a null value sends an empty bundle, which the client treats as a failed
        // check.
        if (!TextUtils.isEmpty(key) && value != null) {
            data.putSerializable(key, value);
        }
        sendMessage(what, result, data);
    }

    void sendMessage(int what, int result, Bundle data) {
        Message msg = Message.obtain(null, what);
        // replyTo points back to this service, and arg1 echoes the origin of the request being
        // answered.
        msg.replyTo = serviceMessenger;
        msg.arg1 = clientRequestId;
        msg.arg2 = result;
        if (data != null) {
            msg.setData(data);
        }
        try {
            clientMessenger.send(msg);
        } catch (Exception e) {
            LogUtil.errorWithThrowable("sendToClient", e);
        }
    }

    void installApk(File file, long downloadId) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // A file URI with the package archive MIME type opens the system installer. The new-task
        // flag is needed because a service has no activity task of its own.
        intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Bundle data = new Bundle();
        data.putLong(KEY_LAST_UPDATE_DOWNLOAD_ID, downloadId);
        // A downloadId of -1 marks a reused local file rather than a fresh download.
        sendMessage(MSG_INSTALL, RESULT_SUCCESS, data);
    }
}
