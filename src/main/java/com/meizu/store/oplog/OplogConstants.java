/*
 * Holds the stored-uid preference key, the session cookie name, and the page and point log base
 * URLs read from ApiUrl at class load.
 */
package com.meizu.store.oplog;

import com.meizu.store.config.ApiUrl;

public class OplogConstants {
    public static final String UID_KEY = "STORE_OPLOG_COOKIEBEAN_UID";
    public static final String SESSION_COOKIE_KEY = "MEIZUSTORESESSIONVAL";
    public static final String PAGE_URL = ApiUrl.APP_OPLOG_PAGE_URL.getUrl();
    public static final String POINT_URL = ApiUrl.APP_OPLOG_POINT_URL.getUrl();
}
