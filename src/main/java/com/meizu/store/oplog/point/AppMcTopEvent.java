package com.meizu.store.oplog.point;

/**
 * name() returns each spelling exactly, and reordering changes ordinal().
 */
public enum AppMcTopEvent {
    /* 点头像点击 ea_tag=mc_top_head */
    app_mc_top_head,
    /* 点站内信点击 ea_tag=mc_top_msg */
    app_mc_top_msg,
}
