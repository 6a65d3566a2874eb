package com.meizu.store;

import com.meizu.store.stub.StoreServer;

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
}
