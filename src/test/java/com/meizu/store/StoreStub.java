/*
 * Controls the local StoreServer for tests and calls it the same way the app does. start binds the
 * server to a free port and sends the JVM's HTTP traffic through it as a proxy, so requests to the
 * app's configured hosts land there. stop clears the server's state, so each start/stop pair gives
 * a separate session. signIn builds on this by fetching a token and login cookies, and idleUntil
 * pumps the Robolectric main looper while Volley's background threads reply.
 */
package com.meizu.store;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.stub.StoreServer;

import java.io.InputStreamReader;
import java.net.URL;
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
            // Port 0 lets the server pick a free port; the chosen port is returned so callers can
            // log it.
            int port = StoreServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
            return port;
        } catch (java.io.IOException e) {
            // Wrapped so that callers and @Before methods need not declare IOException.
            throw new IllegalStateException(e);
        }
    }

    /** Stops the server and forgets its state (tokens, sessions, claimed coupons). */
    public static void stop() {
        StoreServer.stop();
    }

    private static JsonObject get(String url) throws Exception {
        // Throws if the body is not a JSON object; the request goes through the proxy that start
        // set.
        try (InputStreamReader in = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Signs the test account in and hands its session cookies to the WebView cookie store, as the main screen does. */
    public static void signIn() throws Exception {
        // Needs start() first; the token feeds the login call, whose data array holds the session
        // cookies as key/value objects.
        String token = get(ApiUrl.APP_AUTH_TOKEN_URL.getUrl()).get("access_token").getAsString();
        JsonObject login = get(ApiUrl.APP_MALL_URL.getUrl() + "member/app_login?token=" + token);
        for (JsonElement cookie : login.getAsJsonArray("data")) {
            JsonElement value = cookie.getAsJsonObject().get("value");
            CookieManager.getInstance().setCookie(ApiUrl.APP_MALL_URL.getUrl(), cookie.getAsJsonObject().get("key").getAsString()
                    + "=" + (value.isJsonPrimitive() ? value.getAsString() : value.toString()));
        }
    }

    /** Idles the main looper, with short sleeps while Volley's threads answer, until done (at most 10 s). */
    public static void idleUntil(BooleanSupplier done) {
        // 200 rounds of a 50 ms sleep plus an idle give the 10 s bound; on timeout the method just
        // returns, and the caller's assertion then fails.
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
