/*
 * Returns the app's folder under external storage and its download subfolder, first making sure
 * each exists as a directory.
 */
package com.meizu.store.util;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    public static final String ROOT_DIR_NAME = "meizu";
    public static final String DOWNLOAD_DIR_NAME = "download";

    private static boolean ensureDir(File folder) {
        boolean result = true;
        // A plain file sitting at the path is deleted so the directory can be created. Failures
        // are only logged, because callers ignore the result and return the File anyway.
        if (folder.exists() && !folder.isDirectory() && !folder.delete()) {
            LogUtil.error("delete failed: " + folder.getAbsolutePath());
            result = false;
        }
        if (!folder.exists() && !folder.mkdirs()) {
            LogUtil.error("mkdirs failed: " + folder.getAbsolutePath());
            result = false;
        }
        return result;
    }

    public static File getRootDir() {
        File result = new File(Environment.getExternalStorageDirectory(), ROOT_DIR_NAME);
        ensureDir(result);
        return result;
    }

    public static File getDownloadDir() {
        File result = new File(getRootDir(), DOWNLOAD_DIR_NAME);
        ensureDir(result);
        return result;
    }
}
