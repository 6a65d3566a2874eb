package com.meizu.store.oplog.point;

/**
 * name() returns each spelling exactly, and reordering changes ordinal().
 */
public enum AppBarEvent {
    /* 导航大按钮点击 标签：app_bar 目标：index */
    app_bar_index,
    /* 导航大按钮点击 标签：app_bar 目标：category */
    app_bar_category,
    /* 导航大按钮点击 标签：app_bar 目标：find */
    app_bar_find,
    /* 导航大按钮点击 标签：app_bar 目标：mycenter */
    app_bar_mycenter,
}
