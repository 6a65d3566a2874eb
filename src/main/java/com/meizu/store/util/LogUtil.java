/*
 * Wraps android.util.Log so that every call does nothing unless the public DEBUG flag, which
 * starts false, has been set to true. Each level comes in two forms: one takes an explicit tag,
 * and one derives the tag from the calling class.
 */
package com.meizu.store.util;

import android.util.Log;

public class LogUtil {

    public static boolean DEBUG = false;

    public static void debugTag(String tag, Object msg) {
        if (DEBUG) {
            // msg.toString() runs only inside the DEBUG check, so a null msg throws only when
            // logging is on.
            Log.d(tag, msg.toString());
        }
    }

    public static void debug(Object msg) {
        if (DEBUG) {
            String tag = callerTag();
            Log.d(tag, msg.toString());
        }
    }

    public static void verboseTag(String tag, Object msg) {
        if (DEBUG) {
            Log.v(tag, msg.toString());
        }
    }

    public static void verbose(Object msg) {
        if (DEBUG) {
            String tag = callerTag();
            Log.v(tag, msg.toString());
        }
    }

    public static void infoTag(String tag, Object msg) {
        if (DEBUG) {
            Log.i(tag, msg.toString());
        }
    }

    public static void info(Object msg) {
        if (DEBUG) {
            String tag = callerTag();
            Log.i(tag, msg.toString());
        }
    }

    public static void warnTag(String tag, Object msg) {
        if (DEBUG) {
            Log.w(tag, msg.toString());
        }
    }

    public static void warn(Object msg) {
        if (DEBUG) {
            String tag = callerTag();
            Log.w(tag, msg.toString());
        }
    }

    public static void errorTag(String tag, Object msg) {
        if (DEBUG) {
            Log.e(tag, msg.toString());
        }
    }

    public static void error(Object msg) {
        if (DEBUG) {
            String tag = callerTag();
            Log.e(tag, msg.toString());
        }
    }

    public static void errorWithThrowable(Object msg, Throwable tr) {
        if (DEBUG) {
            String tag = callerTag();
            Log.e(tag, msg.toString(), tr);
        }
    }

    private static String callerTag() {
        // Index 0 is callerTag itself and index 1 is the LogUtil method, so index 2 is that
        // method's caller; this holds only when callerTag is called straight from a public LogUtil
        // method. Only the simple class name is kept, so com.a.b.Foo$1 gives Foo$1.
        StackTraceElement element = new Exception().getStackTrace()[2];
        String name = element.getClassName();
        return name.substring(name.lastIndexOf(".") + 1, name.length());
    }
}
