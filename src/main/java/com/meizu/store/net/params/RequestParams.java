/*
 * Returns a fresh, empty, mutable HashMap on every build call, so each request fills its own map
 * and no parameters carry over.
 */
package com.meizu.store.net.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameter map of a request, to which the caller adds its own parameters.
 */
public class RequestParams {

    public Map<String, String> build() {
        return new HashMap<>();
    }
}
