/*
 * Holds one point code for selecting a home-page carousel item.
 */
package com.meizu.store.oplog.point;

public enum AppIndexRotateEvent {
    /* 首页:轮播选中 点击打点.pcn=title */
    app_index_rotate,
}
