/*
 * Holds one point code for the list page search button click.
 */
package com.meizu.store.oplog.point;

public enum AppListSearchEvent {
    /* 搜索俺钮点击：pcn为空 */
    app_list_top_search,
}
