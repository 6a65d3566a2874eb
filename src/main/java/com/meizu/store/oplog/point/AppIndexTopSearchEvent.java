/*
 * Holds one point code for the home-page search entry click.
 */
package com.meizu.store.oplog.point;

public enum AppIndexTopSearchEvent {
    /* 首页搜索： 跳搜索也有个埋 */
    app_index_top_search,
}
