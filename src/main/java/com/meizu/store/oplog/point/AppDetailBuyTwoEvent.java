/*
 * Holds the single point code for the second detail-page buy button.
 */
package com.meizu.store.oplog.point;

public enum AppDetailBuyTwoEvent {
    /* 详情页购买按钮点击:当按钮显示9.9时埋此点；如果无9.9标签时，购买按钮埋此点，pcn为title */
    app_de_buy_2,
}
