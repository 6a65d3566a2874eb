/*
 * Checks two start-up duties of MApplication under Robolectric. First, onCreate must work without
 * the phone state permission, and DeviceInfo then falls back to a fixed IMEI. Second, the
 * application's crash handling must still pass exceptions on to the handler that was the default
 * before onCreate ran.
 */
package com.meizu.store.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.meizu.store.config.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MApplicationTest {

    @Test
    public void startsWithoutPhoneStatePermission() {
        MApplication app = (MApplication) RuntimeEnvironment.getApplication();
        // Denied before onCreate, so reading the device id takes the no-permission path.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        app.onCreate();
        assertSame(app, MApplication.getInstance());
        assertEquals("111111111111111", DeviceInfo.getInstance().imei);
    }

    @Test
    public void crashReachesTheSystemHandler() {
        Throwable[] seen = new Throwable[1];
        // Made the default before onCreate, so the application finds this handler as the one it
        // passes exceptions on to.
        Thread.UncaughtExceptionHandler system = (thread, ex) -> seen[0] = ex;
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(system);
        try {
            ((MApplication) RuntimeEnvironment.getApplication()).onCreate();
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, seen[0]);
        } finally {
            // Restored so the handler chain does not leak into other tests running in the same
            // JVM.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
