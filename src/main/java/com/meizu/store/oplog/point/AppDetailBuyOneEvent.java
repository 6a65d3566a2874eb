/*
 * Holds the single point code for the first detail-page buy button.
 */
package com.meizu.store.oplog.point;

public enum AppDetailBuyOneEvent {
    /* 详情页购买按钮点击:当详情页购买按钮无9.9标签时埋2点，pcn为title,如果有9.9标签，购买按钮埋标识2，优惠按钮埋标识1 */
    app_de_buy_1,
}
