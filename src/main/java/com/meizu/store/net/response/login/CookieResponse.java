/*
 * Adds data, a list of key/value pairs, to the inherited status code. value is typed Object so any
 * shape survives reading. With Gson, an object becomes a map, a number becomes a Double and text
 * becomes a String, so test the type before casting.
 */
package com.meizu.store.net.response.login;

import com.meizu.store.net.response.AbsResponse;

import java.util.List;

/**
 * The mall's cookie login answer: code 200 and the cookies as a list of key/value pairs. A value
 * is a JSON object (read as a Map) or plain text.
 */
public class CookieResponse extends AbsResponse {
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        private String key;
        private Object value;

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }
}
