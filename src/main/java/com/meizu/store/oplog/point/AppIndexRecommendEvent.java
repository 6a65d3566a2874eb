package com.meizu.store.oplog.point;

/**
 * name() returns each spelling exactly, and reordering changes ordinal().
 */
public enum AppIndexRecommendEvent {
    /* 列表推荐 点击 pcn=item.title */
    app_index_recommend,
    /* 列表推荐更多点击 pcn=item.title */
    app_index_recommend_more,
}
