/*
 * Holds one point code for popular recommended-app clicks on lists.
 */
package com.meizu.store.oplog.point;

public enum AppListLcEvent {
    /* 应用列表页-推荐应用热门点击:埋在data字段内,保留字段 */
    app_list_lc,
}
