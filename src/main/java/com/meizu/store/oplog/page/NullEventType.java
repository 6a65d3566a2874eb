package com.meizu.store.oplog.page;

/**
 * 不对应点击事件,页面事件
 */
public enum NullEventType {
    /* 不对应点击事件 */
    null_point,
    /* 不对应目标 */
    null_target,
    /* 不对应页面 */
    null_page,
}
