/*
 * Holds one point code for home-page navigation advertisement clicks.
 */
package com.meizu.store.oplog.point;

public enum AppIndexNadEvent {
    //    page首页
    /* 首页广告部分倒三：导航ad_action的链接名字=store_index_ad_1 */
    app_index_nad,
}
