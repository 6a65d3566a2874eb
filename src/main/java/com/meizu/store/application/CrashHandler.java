/*
 * Logs each uncaught exception together with its thread, then passes it on to the previously
 * installed default handler.
 */
package com.meizu.store.application;

import com.meizu.store.util.LogUtil;

class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Read when the handler is constructed, before it replaces the default, so this field holds
     * the previous handler.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    CrashHandler() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.errorWithThrowable("程序崩溃啦,联系开发修改下!!!: " + thread, ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
