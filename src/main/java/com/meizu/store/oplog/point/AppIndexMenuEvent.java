/*
 * Holds one point code for clicks on home-page showcase menu items.
 */
package com.meizu.store.oplog.point;

public enum AppIndexMenuEvent {
    /* 橱窗内容点击，pcn=title目标 */
    app_index_menu,
}
