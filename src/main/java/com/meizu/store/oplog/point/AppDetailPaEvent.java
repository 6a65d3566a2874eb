package com.meizu.store.oplog.point;

/**
 * name() returns each spelling exactly, and reordering changes ordinal().
 */
public enum AppDetailPaEvent {
    /* 详情页关闭 pcn=title : 进入页面有浮出层后关闭上报,只上报当前页面关联的浮出层 ; 不包括系统加载行为触发的关闭(例如返回,其他页面跳转) */
    app_de_pa_close,
    /* 详情页点击浮出层 pcn = title */
    app_de_pa,
}
