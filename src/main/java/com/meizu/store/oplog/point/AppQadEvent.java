package com.meizu.store.oplog.point;

/**
 * name() returns "app_qad" exactly, so renaming changes that string.
 */
public enum AppQadEvent {
    /* qad item点击 qad_action的链接名字 */
    app_qad,
}
