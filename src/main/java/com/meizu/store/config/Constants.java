/*
 * Shared constants: intent extra keys, polling intervals in milliseconds and a list of trusted web
 * URLs built from ApiUrl entries.
 */
package com.meizu.store.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Constants {

    public static final String EMPTY_STRING = "";
    public static final String PATH_SEPARATOR = "/";

    /**
     * Intent参数中的常量
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FROM_PAGE = "from_page";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ORDER_MAP = "order_map";

    public static final String EMPTY_VALUE = "";
    public static final String EXTRA_PKG_BEAN_ITEM = "pkg_bean_item";
    public static final String EXTRA_BUY_COUNT = "buy_count";
    public static final String EXTRA_PACKAGE_CHOOSE_BEAN = "package_choose_bean";
    public static final String EXTRA_DISCOUNT_ITEM = "discount_item";

    /**
     * These are not final, so code can change the intervals at run time. Values are in
     * milliseconds; for example, 600000 ms is ten minutes.
     */
    public static int POLL_INTERVAL_SHORT = 1000; // 1s
    public static int POLL_INTERVAL_MEDIUM = 60000; // 1min
    public static int POLL_INTERVAL_LONG = 600000; // 10min

    /**
     * Built from four ApiUrl entries when Constants is first loaded. Copying into an ArrayList
     * makes the list growable, unlike the fixed-size Arrays.asList view.
     */
    public static List<String> trustedUrls = new ArrayList<String>(Arrays.asList(ApiUrl.APP_MALL_URL.getUrl(),
            ApiUrl.APP_ALAD_URL.getUrl(),
            ApiUrl.APP_INSURANCE_URL.getUrl(),
            ApiUrl.APP_PYRAMID_URL.getUrl()));

}
