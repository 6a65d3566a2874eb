/*
 * Holds one point code for clicks on home-page hot search keywords.
 */
package com.meizu.store.oplog.point;

public enum AppIndexKwEvent {
    /* 首页热搜点击 app_index_kw：pcn=kw_item的标题 */
    app_index_kw,
}
