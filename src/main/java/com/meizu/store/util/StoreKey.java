/*
 * Enumerates three keys, each carrying a fixed string returned by getValue.
 */
package com.meizu.store.util;

public enum StoreKey {

    FLYME_LOGIN_REFRESH_TOKEN("flyme_login_refresh_token"),
    MALL_LOGIN_COOKIES("mall_login_cookies"),
    ADDRESS_MAP("address_map");

    private String value;

    StoreKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
