package com.meizu.store.config;

public enum ApiUrl {
    APP_MALL_URL("http://mall.shop.example/"),
    APP_ALAD_URL("http://app.store.shop.example/"),
    APP_INSURANCE_URL("http://detail.mall.shop.example/"),
    APP_PYRAMID_URL("http://pyramid.mall.shop.example/"),
    APP_H5_LOGIN_URL("http://mall.shop.example/member/login"),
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
    APP_AUTH_USER_INFO_URL("http://mall.shop.example/member/oauth/userinfo");
    private String url;

    private ApiUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public String getValue() {
        return this.url;
    }
}
