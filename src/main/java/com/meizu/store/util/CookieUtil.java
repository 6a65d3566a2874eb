/*
 * Writes cookies into the shared WebView CookieManager for a list of URLs and reads them back.
 */
package com.meizu.store.util;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.meizu.store.application.MApplication;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class CookieUtil {

    /**
     * 同步cookie
     * 
     * @param targetURLs 需要设置cookie的url列表
     * @param newcookies 需要设置的cookie
     * @param domain cookie的domain
     * @param path 该cookie的路径
     * @param clearold 清除老的cookie
     */
    public static String syncCookies(List<String> targetURLs, Map<String, String> newcookies, String domain, String path, boolean clearold) {// 需要同时同步cookie的url列表
        // The CookieSyncManager instance is created first so the sync() call below can find it.
        // With clearold set, both session and persistent cookies are removed before the new ones
        // go in.
        CookieSyncManager.createInstance(MApplication.getInstance());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (clearold) {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
        }

        Set<Entry<String, String>> entrys = newcookies.entrySet();
        for (Entry<String, String> entry : entrys) {
            String key = entry.getKey();
            String value = entry.getValue();

            for (String URL : targetURLs) {
                // Each cookie is set on each URL, so {"token": "abc"} with domain d and path /
                // gives "token=abc;domain=d;path=/".
                cookieManager.setCookie(URL, key + "=" + value + ";domain=" + domain
                        + ";path=" + path);
            }
        }
        CookieSyncManager.getInstance().sync();

        // Reads back only the first URL, so an empty targetURLs list throws here.
        return CookieManager.getInstance().getCookie(targetURLs.get(0));
    }

    public static String getCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        return cookieManager.getCookie(url);
    }
}
