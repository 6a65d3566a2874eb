/*
 * Checks the build display string for the vendor ROM name, ignoring case, and returns false when
 * that string is null.
 */
package com.meizu.store.util;

import android.os.Build;

/**
 * Tells whether the device runs the vendor's own ROM, from its build display name.
 */
public class RomUtils {

    public static boolean isFlymeRom() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }
}
