package com.meizu.store;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meizu.store.stub.StoreServer;

import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the stand-in store server (stubs/server) on a port of its own choosing and
 * points the JVM proxy at it, so the app's own URLs reach it.
 */
public final class StoreStub {
    private StoreStub() {
    }

    /** Starts the server (fresh state after stop()), sets http.proxyHost/http.proxyPort; returns the port. */
    public static int start() {
        try {
            int port = StoreServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
            return port;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the server and forgets its state (tokens, sessions, claimed coupons). */
    public static void stop() {
        StoreServer.stop();
    }

    /** Idles the main looper, with short sleeps while Volley's threads answer, until done (at most 10 s). */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
