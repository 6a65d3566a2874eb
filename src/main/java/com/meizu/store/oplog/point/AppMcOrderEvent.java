package com.meizu.store.oplog.point;

/**
 * name() returns each spelling exactly, and reordering changes ordinal().
 */
public enum AppMcOrderEvent {
    //page我的
    /* 我的订单点击 ea_tag= mc_order */
    app_mc_order_payment,
    /* 我的订单点击 ea_tag= mc_order */
    app_mc_order_send,
    /* 我的订单点击 ea_tag=mc_order */
    app_mc_order_receive,
    /* 我的订单点击 ea_tag=mc_order */
    app_mc_order_refund,
    /* 我的订单点击 ea_tag=mc_order */
    app_mc_order_all,
}
