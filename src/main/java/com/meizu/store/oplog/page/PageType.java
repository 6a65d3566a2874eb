package com.meizu.store.oplog.page;

/**
 * buildActionUrl uses toString(), so renaming a constant changes the logged page prefix.
 */
public enum PageType {
    /* 默认页 不带任何参数 */
    appindex,
    /* 应用详情页 参数为app：id&name */
    appdetail,
    /* 应用列表页 参数为theme：id&titile app：id&name */
    applist,
    /* 我的中心页 不带任何参数 */
    appmycenter,
    /* 搜索页：kw推荐热词其他参照applist */
    appsearch,
    /* 设置页 不带任何参数 */
    appset,
    /* 跳转页：参照applist */
    appweb,
}
