package com.meizu.store.callback;

import android.content.Context;

/**
 * The factory to create request instance.
 */
public class RequestFactory {
    /**
     * @return A new CheckUpdateCallback object.
     */
    public static CheckUpdateCallback create(Context context) {
        // Each call returns a new instance; nothing is cached or shared.
        return new CheckUpdateCallback(context);
    }
}
