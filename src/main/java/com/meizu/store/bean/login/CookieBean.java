/*
 * One map holds every cookie, so setCookies replaces them all, and getCookies returns that same
 * map, not a copy.
 */
package com.meizu.store.bean.login;

import java.util.Map;

/**
 * The mall's login cookies by name; JSON object values are held as their JSON text.
 */
public class CookieBean {
    private Map<String, String> cookies;

    public Map<String, String> getCookies() {
        return cookies;
    }

    public void setCookies(Map<String, String> cookies) {
        this.cookies = cookies;
    }
}
