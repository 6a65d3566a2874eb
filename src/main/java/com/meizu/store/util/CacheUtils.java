/*
 * getCacheSize walks a directory tree, adds up file lengths and formats the total in 1024-based
 * units. clearCache deletes everything under the context's cache directory but keeps the directory
 * itself.
 */
package com.meizu.store.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directory.
 */
public class CacheUtils {

    public static String getCacheSize(File dir) {
        double size = sizeOf(dir);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB. For example, 1,572,864
        // bytes gives 1.50MB, and 900 bytes stays "900B" with no decimals.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, unit == 0 ? "%.0f%s" : "%.2f%s", size, units[unit]);
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir(), false);
    }

    /**
     * A path that is neither a file nor a listable directory, such as a missing one, counts as 0
     * bytes.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
