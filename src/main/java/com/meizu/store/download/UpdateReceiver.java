/*
 * Handles three broadcasts. A DownloadManager completion forwards the download id to
 * DownloadServiceImpl. A replacement of this app's own package removes the update download whose
 * id UpdateService saved in preferences. That replacement can arrive as PACKAGE_REPLACED with a
 * matching package name or as MY_PACKAGE_REPLACED.
 */
package com.meizu.store.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.meizu.store.config.DeviceInfo;
import com.meizu.store.update.UpdateService;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.PrefUtils;

public class UpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.debug("onReceive: " + action);
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // A missing extra yields -1, and negative ids are not forwarded.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            LogUtil.debug("download success: " + downloadId);
            if (downloadId >= 0) {
                DownloadServiceImpl.getInstance().onDownloadComplete(downloadId);
            }
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            Uri data = intent.getData();
            if (data != null) {
                // The data URI has the form package:<name>, so the scheme-specific part is the
                // package name.
                String packageName = data.getSchemeSpecificPart();
                LogUtil.debug("package=" + data.getSchemeSpecificPart());
                if (DeviceInfo.getInstance().packageName.equals(packageName)) {
                    removeDownloadIfExists(context);
                }
            }
        } else if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            removeDownloadIfExists(context);
        }
    }

    private void removeDownloadIfExists(Context context) {
        // A value of -1 means no update download is recorded.
        long downloadId = PrefUtils.getLong(context, UpdateService.KEY_LAST_UPDATE_DOWNLOAD_ID, -1);
        LogUtil.debug("removeDownloadIfExists: " + downloadId);
        if (downloadId >= 0) {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            Cursor cursor = null;
            try {
                cursor = dm.query(query);
                LogUtil.debug("removeDownloadIfExists: " + cursor);
                if (cursor != null && cursor.moveToFirst()) {
                    String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                    String localFilename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    LogUtil.debug(title + " " + localFilename + " " + localUri);
                    // Files named by ApkDownloadTask begin with the package name, so an update APK
                    // for this app matches. DownloadManager.remove also deletes the downloaded
                    // file.
                    if (localFilename.contains(DeviceInfo.getInstance().packageName)) {
                        dm.remove(downloadId);
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a null file name or a missing column, is only logged, so
                // the broadcast still completes.
                LogUtil.errorWithThrowable("removeDownloadIfExists", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Cleared whether or not a row was found or removed, so this cleanup runs at most once
            // for each recorded id.
            PrefUtils.putLong(context, UpdateService.KEY_LAST_UPDATE_DOWNLOAD_ID, -1);
        }
    }
}
