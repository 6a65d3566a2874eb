/*
 * Keeps every endpoint the app calls as an enum constant wrapping one string. Some constants are
 * base addresses, some are complete endpoints, and some are prefixes that need a value appended
 * before use. getUrl and getValue return the same string, so callers may use either. The string is
 * fixed when the constant is created.
 */
package com.meizu.store.config;

public enum ApiUrl {
    APP_MALL_URL("http://mall.shop.example/"),
    APP_ALAD_URL("http://app.store.shop.example/"),
    APP_INSURANCE_URL("http://detail.mall.shop.example/"),
    APP_PYRAMID_URL("http://pyramid.mall.shop.example/"),
    APP_H5_LOGIN_URL("http://mall.shop.example/member/login"),
    /**
     * Unlike its neighbours it has no scheme, so it cannot be requested on its own; it is only a
     * piece of an address.
     */
    APP_H5_DETAIL_HTML_KEY("detail.mall.shop.example/item/"),
    APP_ORDER_CENTER_URL("http://mall.shop.example/order/confirm"),
    APP_USER_ORDER_ALL_URL("http://mall.shop.example/member/order/all"),
    APP_USER_ORDER_UNPAY_URL("http://mall.shop.example/member/order/unpay"),
    APP_USER_ORDER_PAID_URL("http://mall.shop.example/member/order/paid"),
    APP_USER_ORDER_ONROAD_URL("http://mall.shop.example/member/order/onroad"),
    APP_USER_INSURANCE_URL("http://mall.shop.example/member/insurance"),
    APP_USER_ADDRESS_URL("http://mall.shop.example/member/address"),
    APP_USER_RED_PACKET_URL("http://mall.shop.example/member/redpacket"),
    APP_USER_COUPON_URL("http://mall.shop.example/member/coupon"),
    APP_USER_PHONE_URL("http://mall.shop.example/member/phone"),
    APP_USER_MCYCLE_URL("http://mall.shop.example/member/mcycle"),
    APP_USER_MARRIVE_URL("http://mall.shop.example/member/marrive"),
    APP_USER_CONTACT_URL("http://mall.shop.example/member/contact"),
    APP_USER_SUGGEST_URL("http://mall.shop.example/member/suggest"),
    APP_AUTH_TOKEN_URL("http://mall.shop.example/member/oauth/token"),
    APP_AUTH_USER_INFO_URL("http://mall.shop.example/member/oauth/userinfo"),
    APP_GET_AD_URL("http://app.store.res.shop.example/shopapp/ad/get"),
    APP_GET_COOKIE_URL("http://mall.shop.example/member/app_login"),
    APP_GET_HOME_DATA_URL("http://app.store.res.shop.example/shopapp/home/get"),
    APP_GET_CATEGORY_DATA_URL("http://app.store.res.shop.example/shopapp/category/get"),
    APP_GET_SALE_STATUS_URL("http://detail.mall.shop.example/api/sku/sale_status"),
    APP_GET_QUEUE_DATA_URL("http://pyramid.mall.shop.example/queue/token"),
    APP_GET_ADDRESS_PROVINCE_DATA_URL("http://area.shop.example/area/level/query/1"),
    /**
     * Ends in a slash, so a path segment must be appended before requesting. The province query
     * above is complete as written.
     */
    APP_GET_ADDRESS_CHILD_DATA_URL("http://area.shop.example/area/child/query/"),
    APP_GET_FAST_ARRIVAL_DATA_URL("http://detail.mall.shop.example/api/sku/check_fast_arrival"),
    APP_GET_HOT_WORD_DATA_URL("http://app.store.res.shop.example/shopapp/search/keyword"),
    APP_GET_SEARCH_DATA_URL("http://app.store.shop.example/shopapp/search/get"),
    /**
     * Ends with a query key and an equals sign, so the detail address to look up must be appended,
     * URL-encoded if it holds reserved characters.
     */
    APP_GET_DETAIL_DATA_URL("http://app.store.res.shop.example/shopapp/itemnumber/detail?url="),
    /**
     * Ends in a slash, so a path segment is appended before the request is sent.
     */
    APP_RECEIVE_COUPON_URL("http://promotion.m.shop.example/coupon/app/acquire/"),
    APP_CHECK_UPDATE("http://app.store.res.shop.example/shopapp/app/update"),
    APP_OPLOG_PAGE_URL(""),
    APP_OPLOG_POINT_URL("");
    private String url;

    private ApiUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Returns exactly the same field as getUrl.
     */
    public String getValue() {
        return this.url;
    }
}
