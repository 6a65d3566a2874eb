package com.meizu.store.oplog.point;

/**
 * name() returns each spelling exactly, and reordering changes ordinal().
 */
public enum AppMcMeEvent {
    //page我在
    /* 我在地址点击 ea_tag= mc_me_address */
    app_mc_me_address,
    /* 我在优惠券点击 ea_tag=mc_me_coupon */
    app_mc_me_coupon,
    /* 我在保险点击 */
    app_mc_insurance,
}
