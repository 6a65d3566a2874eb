package com.meizu.store.oplog.point;

/**
 * Apart from back, the constants follow app_de_top_<area>_<click|slide>. name() returns each exact
 * spelling, so renaming one changes every string built from it, and reordering changes ordinal().
 */
public enum AppDetailTopEvent {
    /* 退出详情上报,包括返回按钮,滑动返回,手机返回,从外部跳进详情的返回操作 : 详情页关闭，需带上停留时间，pcn=title&time */
    app_de_top_back,
    /* 详情页 item里面的左侧按钮点击记录记录点击次数,点击停留在左侧时间pcn=detail_item_title(title值取自配置项内容或者当前左滑顺位自定义如照片),time = 产生停留时间(传毫秒值,服务端转化) */
    app_de_top_item_click,
    /* item里面的左侧滑动上报:停留在的位置记录停留在的层级和上一位置停留在的层级,如果有上层pcn=上一位置层级pos = #(当前套图显示到的位置),绑定数据 推荐系统*/
    app_de_top_item_slide,
    /* 信息 info 里面的上下切换差分点击:上下切换差分点击记录点击次数,点击停留在左侧时间pcn=detail_info_title(源app_de_info,不做修改也不显示,统计的时候会合并同类项)(title值取自配置项内容或者当前左滑顺位自定义如照片),time = 产生停留时间(传毫秒值,服务端转化) */
    app_de_top_info_click,
    /* 信息 info 里面的上下切换差分滑动:上下切换差分滑动:上下切换差分滑动记录点击次数,点击停留在左侧时间pcn=detail_info_title(源app_de_info,不做修改也不显示,统计的时候会合并同类项)(title值取自配置项内容或者当前左滑顺位自定义如照片),time = 产生停留时间(传毫秒值,服务端转化) */
    app_de_top_info_slide,
    /* 参数 parameter 里面的 左右切换差分点击记录记录点击次数,点击停留在左侧时间pcn=detail_parameter_title(源app_de_parameter,不做修改也不显示,统计的时候会合并同类项,(title值取自配置项内容或者当前左滑顺位自定义如照片),time = 产生停留时间(传毫秒值,服务端转化) */
    app_de_top_parameter_click,
    /* 参数 parameter 里面的 左右切换差分滑动记录记录点击次数,点击停留在左侧时间,pcn=detail_parameter_title(源app_de_parameter,不做修改也不显示,统计的时候会合并同类项,(title值取自配置项内容或者当前左滑顺位自定义如照片),time = 产生停留时间(传毫秒值,服务端转化)*/
    app_de_top_parameter_slide,
}
