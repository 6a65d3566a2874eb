package com.meizu.store.config;

public enum ApiUrl2 {
    APP_GET_AD_URL("http://app.store.res.shop.example/shopapp/ad/get"),
    APP_GET_COOKIE_URL("http://mall.shop.example/member/app_login"),
    APP_GET_HOME_DATA_URL("http://app.store.res.shop.example/shopapp/home/get"),
    APP_GET_CATEGORY_DATA_URL("http://app.store.res.shop.example/shopapp/category/get"),
    APP_GET_SALE_STATUS_URL("http://detail.mall.shop.example/api/sku/sale_status"),
    APP_GET_QUEUE_DATA_URL("http://pyramid.mall.shop.example/queue/token"),
    APP_GET_ADDRESS_PROVINCE_DATA_URL("http://area.shop.example/area/level/query/1"),
    APP_GET_ADDRESS_CHILD_DATA_URL("http://area.shop.example/area/child/query/"),
    APP_GET_FAST_ARRIVAL_DATA_URL("http://detail.mall.shop.example/api/sku/check_fast_arrival"),
    APP_GET_HOT_WORD_DATA_URL("http://app.store.res.shop.example/shopapp/search/keyword"),
    APP_GET_SEARCH_DATA_URL("http://app.store.shop.example/shopapp/search/get"),
    APP_GET_DETAIL_DATA_URL("http://app.store.res.shop.example/shopapp/itemnumber/detail?url="),
    APP_RECEIVE_COUPON_URL("http://promotion.m.shop.example/coupon/app/acquire/"),
    APP_CHECK_UPDATE("http://app.store.res.shop.example/shopapp/app/update"),
    APP_OPLOG_PAGE_URL(""),
    APP_OPLOG_POINT_URL("");
    private String url;

    private ApiUrl2(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }
}
