/*
 * Links binding events to an UpdateChecker. On connect it builds both messengers, marks the
 * checker bound and sends any check requested while binding was pending. On disconnect it clears
 * the service messenger and the bound flag, so a later checkUpdate binds again.
 */
package com.meizu.store.update;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.meizu.store.util.LogUtil;

class UpdateServiceConnection implements ServiceConnection {
    final UpdateChecker checker;

    UpdateServiceConnection(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtil.debug("onServiceConnected");
        checker.serviceMessenger = new Messenger(service);
        checker.replyMessenger = new Messenger(checker.handler);
        checker.bound = true;
        if (checker.pendingCheck) {
            checker.sendCheckMessage(UpdateService.MSG_CHECK_REQUEST);
        }
        checker.pendingCheck = false;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtil.info("onServiceDisconnected");
        checker.serviceMessenger = null;
        checker.bound = false;
    }
}
