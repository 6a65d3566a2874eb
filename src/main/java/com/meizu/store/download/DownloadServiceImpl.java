/*
 * Process-wide download service backed by the system DownloadManager. enqueue hands a task's URL
 * to DownloadManager, saves the file under the public external directory named by StoragePaths,
 * and remembers the task under the returned download id. When UpdateReceiver reports a finished
 * id, onDownloadComplete finds the task and tells each registered listener SUCCESS with the task's
 * own id. It switches to the main thread through a lazily created Handler when called from another
 * thread. The tasks map and listener list are concurrent collections, so enqueue, listener changes
 * and completion may run on different threads.
 */
package com.meizu.store.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.meizu.store.R;
import com.meizu.store.application.MApplication;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.StoragePaths;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadServiceImpl implements DownloadService {

    /**
     * The volatile modifier makes the double-checked lock in getInstance publish a fully built
     * instance.
     */
    private static volatile DownloadServiceImpl instance = null;

    private Handler handler = null;
    private DownloadManager downloadManager = (DownloadManager) MApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
    /**
     * Maps each DownloadManager download id to the task enqueued under it; onDownloadComplete
     * ignores ids not found here.
     */
    private Map<Long, DownloadTask> tasks = new ConcurrentHashMap<Long, DownloadTask>();

    // A listener may remove itself while being notified.
    private List<DownloadListener> listeners = new CopyOnWriteArrayList<DownloadListener>();

    public static DownloadServiceImpl getInstance() {
        if (instance == null) {
            //多线程下DCL单例
            synchronized (DownloadServiceImpl.class) {
                if (instance == null) {
                    instance = new DownloadServiceImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean enqueue(DownloadTask task) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(task.getUrl()));
        File file = task.getFile();
        // Only the task file's name is used; the directory always comes from the StoragePaths
        // constants.
        request.setDestinationInExternalPublicDir(
                StoragePaths.ROOT_DIR_NAME + File.separator + StoragePaths.DOWNLOAD_DIR_NAME, file.getName());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(MApplication.getInstance().getString(R.string.app_download));
        // The returned id is the key DownloadManager later sends in its completion broadcast.
        long downloadId = downloadManager.enqueue(request);
        /*spcial for apk download task.*/
        if (task instanceof ApkDownloadTask) {
            LogUtil.debug("downloadId: " + downloadId);
            ((ApkDownloadTask) task).setDownloadId(downloadId);
        }
        tasks.put(downloadId, task);
        return true;
    }

    @Override
    public boolean cancel(DownloadTask task) {
        return false;
    }

    @Override
    public void shutdown() {
        listeners.clear();
        if (handler != null) {
            // The handler runs on the main looper, which must not quit: drop its pending posts only.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override
    public void addListener(DownloadListener listener) {
        // Null and duplicate listeners are ignored, so each listener is notified once per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(DownloadListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Package-private so DownloadCompleteTask can call it. A listener that throws is logged, and
     * the remaining listeners are still notified.
     */
    void notifyDownloadComplete(String taskId) {
        for (DownloadListener listener : listeners) {
            try {
                listener.onStateChanged(taskId, DownloadState.SUCCESS);
            } catch (Exception e) {
                LogUtil.errorWithThrowable("notifyDownloadCompleteInternal: " + taskId + " " + listener, e);
            }
        }
    }

    public void onDownloadComplete(long downloadId) {
        DownloadTask task = tasks.get(downloadId);
        if (task != null) {
            String downloadTaskId = task.getId();
            // Already on the main thread, so listeners are notified directly instead of through a
            // post.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                notifyDownloadComplete(downloadTaskId);
            } else {
                if (handler == null) {
                    // Created on first use, and again after shutdown has set it to null.
                    handler = new Handler(Looper.getMainLooper());
                }
                handler.post(new DownloadCompleteTask(this, downloadTaskId));
            }
        }
    }
}
