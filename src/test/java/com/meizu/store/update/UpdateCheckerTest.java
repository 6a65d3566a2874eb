/*
 * Runs the app update flow under Robolectric: a manual check from SettingActivity or an automatic
 * UpdateChecker check, the UpdateDialog that follows, the once-a-day limit on automatic checks,
 * and download and install through UpdateService and DownloadManager. check() binds UpdateService,
 * starts a check and returns the dialog if one is showing. downloadWith() continues from that
 * dialog: it plays DownloadManager's part by fetching and saving the file itself, then broadcasts
 * completion. StoreStub runs for each test and answers the update request.
 */
package com.meizu.store.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.activity.SettingActivity;
import com.meizu.store.config.DeviceInfo;
import com.meizu.store.util.PrefUtils;
import com.meizu.store.util.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Update check, dialog, download and install against the stand-in server's app/update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    private Application app;
    /**
     * A plain activity, used as the context and host for automatic checks.
     */
    private Activity activity;

    @Before
    public void setUp() {
        StoreStub.start();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StoreStub.stop();
    }

    /** The system binds UpdateService; under Robolectric the test hands its binder over. */
    private void startService() {
        UpdateService service = Robolectric.setupService(UpdateService.class);
        // The binder is returned only for bindService calls naming this exact component; check()
        // calls this first, so the binder is in place before any check starts.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class), service.onBind(null));
    }

    /** Manual: the settings row; automatic: as the main screen runs it once shown. */
    private UpdateDialog check(boolean manual) throws Exception {
        startService();
        if (manual) {
            Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.update_item).performClick();
        } else {
            new UpdateChecker(activity, false).checkUpdate(activity);
        }
        // Waits for either outcome: an UpdateDialog, or a toast when there is nothing newer or the
        // check failed.
        StoreStub.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog || ShadowToast.shownToastCount() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when the latest dialog is not an UpdateDialog or is no longer showing, as when only
        // a toast appeared.
        return dialog instanceof UpdateDialog && dialog.isShowing() ? (UpdateDialog) dialog : null;
    }

    private static String text(Dialog dialog, int id) {
        // Assumes the dialog has a TextView with this id; otherwise this throws.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void manualCheckOffersNewerVersionAndSkipCloses() throws Exception {
        UpdateDialog dialog = check(true);
        assertNotNull(dialog);
        assertEquals("新版本：1.2.3", text(dialog, R.id.new_version));
        // The size is shown in MB with exactly two decimals.
        assertTrue(text(dialog, R.id.update_info).matches("大小：\\d+\\.\\d\\dMB"));
        assertEquals("修复已知问题，提升稳定性", text(dialog, R.id.update_content));
        dialog.findViewById(R.id.dialog_button_skip).performClick();
        assertFalse(dialog.isShowing());
        // Skip only closes the dialog; no download request is queued.
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void manualCheckWithoutNewerVersionSaysSo() throws Exception {
        // 1203 is also the version in the downloaded file's name, so the served version is not
        // newer and a toast replaces the dialog.
        DeviceInfo.getInstance().versionCode = 1203;
        assertNull(check(true));
        assertTrue(ShadowToast.showedCustomToast("已是最新版本", R.id.a72));
    }

    @Test
    public void automaticCheckRunsOncePerDay() throws Exception {
        UpdateDialog dialog = check(false);
        assertNotNull(dialog);
        // The automatic check records when it ran; later automatic checks on the same day use
        // this.
        assertTrue(PrefUtils.getLong(app, UpdateChecker.KEY_LAST_CHECK_TIME, 0L) > 0);
        dialog.dismiss();
        // The count of shown dialogs before the second check; the wait is expected to end without
        // it rising.
        int shown = ShadowDialog.getShownDialogs().size();
        new UpdateChecker(activity, false).checkUpdate(activity);
        StoreStub.idleUntil(() -> ShadowDialog.getShownDialogs().size() > shown);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** Clicks "later" and plays the DownloadManager: saves what it fetched and broadcasts completion. */
    private long downloadWith(boolean corrupt) throws Exception {
        // The app targets SDK 23 and so keeps legacy storage, where any public folder is allowed;
        // Robolectric's shadow applies the SDK 29 rule by SDK level alone, so name the app's folder standard.
        String[] standard = Environment.STANDARD_DIRECTORIES;
        standard[standard.length - 1] = "meizu/download";
        check(true).findViewById(R.id.dialog_button_later).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The app queues the request after the later click, so the test waits for it to appear.
        StoreStub.idleUntil(() -> downloads.getRequestCount() > 0);
        // The first queued request is read back by id 0, and the same id goes into the completion
        // broadcast.
        long id = 0;
        Uri uri = shadowOf(downloads.getRequest(id)).getUri();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The file is fetched straight from the request's URL, in 8 KB chunks, until read reports
        // the end of the stream.
        try (InputStream in = new URL(uri.toString()).openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        byte[] bytes = body.toByteArray();
        if (corrupt) {
            // Flipping the lowest bit of the first byte changes the file's checksum, so the
            // wrong-MD5 path is taken.
            bytes[0] ^= 1;
        }
        // On a device the request's public folder and StoragePaths name the same place; Robolectric splits them.
        File file = new File(StoragePaths.getDownloadDir(), shadowOf(downloads.getRequest(id)).getDestination().getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // The broadcast carries the request's id, so the app can match it to its own download.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Runs the receiver, and whatever it posts to the main thread, before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    @Test
    public void laterDownloadsInstallsAndUpgradeClearsStoredId() throws Exception {
        long id = downloadWith(false);
        // A good file leads straight to a package install intent for the saved APK.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/meizu/download/com.meizu.store_1203.apk"));
        // The download id stays stored until the app is replaced.
        assertEquals(id, PrefUtils.getLong(app, UpdateService.KEY_LAST_UPDATE_DOWNLOAD_ID, -1));

        // The package-replaced broadcast resets the stored id, so reading it falls back to -1.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, PrefUtils.getLong(app, UpdateService.KEY_LAST_UPDATE_DOWNLOAD_ID, -1));
    }

    @Test
    public void wrongMd5AbortsWithMessage() throws Exception {
        downloadWith(true);
        // A corrupted file starts no install; a failure toast is shown instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowToast.showedCustomToast("检查更新失败，请稍后重试", R.id.a72));
    }
}
