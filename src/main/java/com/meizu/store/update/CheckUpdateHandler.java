/*
 * Receives the replies that the update service sends back to one UpdateChecker and turns them into
 * UI on the main thread. Check results are first filtered by origin. A usable result then records
 * the automatic check time, opens an update dialog or shows a toast. Install results either store
 * the download id or report a failure. The handler reads and writes its checker's manual flag,
 * last response and current dialog, and passes itself to the dialog callbacks so they can reach
 * that checker.
 */
package com.meizu.store.update;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.meizu.store.R;
import com.meizu.store.application.MApplication;
import com.meizu.store.net.response.update.CheckUpdateResponse;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.PrefUtils;
import com.meizu.store.widget.ToastUtils;

import java.io.Serializable;

class CheckUpdateHandler extends Handler {
    /**
     * Owner whose fields this handler reads and updates; every reply ends up reading or changing
     * its state.
     */
    final UpdateChecker checker;

    CheckUpdateHandler(UpdateChecker checker, Looper looper) {
        super(looper);
        this.checker = checker;
    }

    @Override
    public void handleMessage(Message msg) {
        LogUtil.debug(msg);
        switch (msg.what) {
            case UpdateService.MSG_CHECK_RESULT: {
                // The service echoes the origin of the latest request in arg1. An automatic
                // checker drops anything not tagged FROM_AUTO, and a manual one drops anything not
                // tagged FROM_MANUAL.
                if ((!checker.manual) && (UpdateService.FROM_AUTO != msg.arg1)) {
                    LogUtil.debug("ignore");
                    break;
                }
                if (checker.manual && (UpdateService.FROM_MANUAL != msg.arg1)) {
                    LogUtil.debug("ignore");
                    break;
                }
                // arg2 carries RESULT_SUCCESS or RESULT_FAILURE; any other value is ignored
                // without a toast.
                if (msg.arg2 == UpdateService.RESULT_SUCCESS) {
                    Serializable updateInfo = msg.getData().getSerializable(UpdateService.KEY_UPDATE_INFO);
                    // A missing or differently typed payload counts as a failed check.
                    if (updateInfo instanceof CheckUpdateResponse) {
                        checker.lastResponse = (CheckUpdateResponse) updateInfo;
                        LogUtil.info("check update response: " + checker.lastResponse.getCode() + " " + checker.lastResponse.isUpdate());
                        // Only code 6000 is treated as a usable answer; any other code ends in the
                        // failure toast.
                        if (6000 == checker.lastResponse.getCode()) {
                            // Only automatic checks write the time that checkUpdate compares
                            // against the one-day interval, so a manual check leaves that schedule
                            // untouched.
                            if (!checker.manual) {
                                PrefUtils.putLong(MApplication.getInstance(), UpdateChecker.KEY_LAST_CHECK_TIME, System.currentTimeMillis());
                            }
                            if (checker.lastResponse.isUpdate()) {
                                // An update flagged without a download link cannot be offered, so
                                // it is reported like a failure.
                                if (TextUtils.isEmpty(checker.lastResponse.getApkUrl())) {
                                    checker.showToast(false);
                                } else {
                                    Activity activity = checker.activityRef.get();
                                    // The activity is held weakly; if it was collected or is
                                    // finishing, no dialog appears and the result stays only in
                                    // lastResponse.
                                    if (activity != null && !activity.isFinishing()) {
                                        // Any earlier dialog is closed first, so checker.dialog
                                        // tracks at most one dialog.
                                        checker.dismissDialog();
                                        checker.dialog = new UpdateDialog(activity);
                                        checker.dialog.setResponse(checker.lastResponse)
                                                .setCallback(new InstallClickCallback(this));
                                        // Clears checker.dialog when the dialog goes away,
                                        // whichever button closed it.
                                        checker.dialog.setOnDismissListener(new DialogDismissListener(this));
                                        checker.dialog.show();
                                    }
                                }
                            } else {
                                // When no new version exists, an automatic check stays silent.
                                if (checker.manual) {
                                    ToastUtils.showToast(MApplication.getInstance().getString(R.string.no_update_new_version));
                                }
                            }
                        } else {
                            checker.showToast(false);
                        }
                    } else {
                        LogUtil.info("check update response failed");
                        checker.showToast(false);
                    }
                } else if (UpdateService.RESULT_FAILURE == msg.arg2) {
                    LogUtil.debug("check fail");
                    checker.showToast(false);
                }
            }
            break;

            case UpdateService.MSG_INSTALL: {
                if (msg.arg2 == UpdateService.RESULT_SUCCESS) {
                    LogUtil.debug("update success");
                    // 保存当前正在升级到的版本下载id
                    long downloadId = msg.getData().getLong(UpdateService.KEY_LAST_UPDATE_DOWNLOAD_ID, -1L);
                    if (downloadId >= 0) {
                        PrefUtils.putLong(MApplication.getInstance(), UpdateService.KEY_LAST_UPDATE_DOWNLOAD_ID, downloadId);
                    }
                } else if (UpdateService.RESULT_FAILURE == msg.arg2) {
                    String reason = "";
                    Bundle data = msg.getData();
                    if (null != data) {
                        reason = data.getString(UpdateService.KEY_UPDATE_MSG);
                    }
                    LogUtil.error("update fail: " + (TextUtils.isEmpty(reason) ? "unknown reason" : reason));
                    // force=true shows the toast even for automatic checks, unlike failed checks.
                    checker.showToast(true);
                }
            }
            break;

            default:
                break;
        }
    }
}
