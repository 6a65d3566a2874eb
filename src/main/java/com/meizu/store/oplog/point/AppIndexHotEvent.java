/*
 * Holds one point code for home-page carousel or banner clicks.
 */
package com.meizu.store.oplog.point;

public enum AppIndexHotEvent {
    //页面首页
    /* 首页:轮播或banner，点击打记p资讯修改,pcn=title */
    app_index_hot,
}
