/*
 * Holds one point code for home-page playground item clicks.
 */
package com.meizu.store.oplog.point;

public enum AppIndexYlEvent {
    /* 首页游乐园点击 pcn=item.title */
    app_index_yl,
}
