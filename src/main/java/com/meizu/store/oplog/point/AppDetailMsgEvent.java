package com.meizu.store.oplog.point;

/**
 * name() returns each spelling exactly, and reordering changes ordinal().
 */
public enum AppDetailMsgEvent {
    /* 详情页 btnbar：服务点击,pcn=title */
    app_de_msg_service,
    /* 详情页 btnbar：优惠点击with钱包 pcn=title */
    app_de_msg_coupon,
    /* 详情页 btnbar：礼包点击pcn=title */
    app_de_msg_package,
    /* 详情页 btnbar：地址点击pcn=title */
    app_de_msg_address,
}
