/*
 * Starts and binds the update service, sends it check or download requests tagged as manual or
 * automatic, and owns the state its reply handler needs. Requests go out through serviceMessenger
 * and replies return to a main-thread handler through replyMessenger; the connection sets both
 * once binding completes. A check asked for before then is remembered in pendingCheck and sent on
 * connect. Automatic checkers allow themselves one check per day, while manual ones always check
 * and report outcomes by toast.
 */
package com.meizu.store.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.meizu.store.R;
import com.meizu.store.application.MApplication;
import com.meizu.store.net.response.update.CheckUpdateResponse;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.PrefUtils;
import com.meizu.store.widget.ToastUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class UpdateChecker {
    public static final String KEY_LAST_CHECK_TIME = "last_check_update_time";
    /**
     * Automatic checks run only if at least one day has passed since the time stamped on the last
     * code 6000 reply to an automatic check.
     */
    public static final long CHECK_INTERVAL_MS = TimeUnit.DAYS.toMillis(1);
    /**
     * 向UpdateService发送检测消息的Messenger.
     */
    Messenger serviceMessenger;
    /**
     * UpdateService向{@link #handler}发送消息的Messenger代理.
     */
    Messenger replyMessenger;
    CheckUpdateResponse lastResponse = null;

    UpdateDialog dialog = null;
    /**
     * Replies are handled on the main looper, so dialogs and toasts can be shown directly.
     */
    Handler handler = new CheckUpdateHandler(this, Looper.getMainLooper());
    boolean bound = false;
    private ServiceConnection connection = new UpdateServiceConnection(this);

    /**
     * Set when checkUpdate runs before binding completes; the connection then sends the check and
     * clears the flag.
     */
    boolean pendingCheck = false;
    final boolean manual;
    WeakReference<Activity> activityRef;

    /**
     * 检测更新，仅用于检测，检测完成的结果会通过toast和dialog展示
     *
     * @param activity        Activity
     * @param ignoreThreshold true直接检测，false使用上次检测时间加上检测周期判断此次是否可以检测
     */
    public UpdateChecker(Activity activity, boolean ignoreThreshold) {
        activityRef = new WeakReference<>(activity);
        manual = ignoreThreshold;
        // Starting the service as well as binding it keeps it from depending only on this
        // binding's lifetime.
        activity.startService(new Intent(activity, UpdateService.class));
        // bound is still false at this point, so the constructor always binds.
        if (!bound) {
            activity.bindService(new Intent(activity, UpdateService.class),
                    connection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    public void checkUpdate(Activity activity) {
        if (!manual) {
            long lastCheckTime = PrefUtils.getLong(MApplication.getInstance(), KEY_LAST_CHECK_TIME, 0L);
            long currentTime = System.currentTimeMillis();
            // Example: a stamp 10 hours old is under 24 hours, so the method returns. A missing
            // stamp reads as 0, so the first check always proceeds.
            if (currentTime - lastCheckTime < CHECK_INTERVAL_MS) {
                LogUtil.debug("上次检查时间为: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(lastCheckTime)));
                return;
            }
        }
        if (bound) {
            sendCheckMessage(UpdateService.MSG_CHECK_REQUEST);
        } else {
            pendingCheck = true;
            // Once binding completes, the request is sent from onServiceConnected.
            if (null != activity && !activity.isFinishing()) {
                activity.bindService(new Intent(activity, UpdateService.class),
                        connection,
                        Context.BIND_AUTO_CREATE);
            }
        }
    }

    void sendCheckMessage(int what) {
        Message msg = Message.obtain(null, what);
        // The service replies through replyTo and echoes arg1, which CheckUpdateHandler compares
        // with manual. serviceMessenger must already have been set by the connection.
        msg.replyTo = replyMessenger;
        msg.arg1 = manual ?
                UpdateService.FROM_MANUAL : UpdateService.FROM_AUTO;
        try {
            serviceMessenger.send(msg);
        } catch (RemoteException e) {
            LogUtil.errorWithThrowable("", e);
        }
    }

    public void release(Activity activity) {
        if (bound && null != activity) {
            try {
                activity.unbindService(connection);
            } catch (Exception e) {
                // do nothing
            }
        }
        // Runs even when not bound, so no dialog outlives the activity.
        dismissDialog();
    }

    final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    void showToast(boolean force) {
        if (manual || force) {
            ToastUtils.showToast(MApplication.getInstance().getString(R.string.update_button_clicked));
        }
    }
}
