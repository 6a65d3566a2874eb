/*
 * Callback that receives the action to perform together with its click log record.
 */
package com.meizu.store.widget.home;

import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.oplog.UrlParams;

public interface OperateActionListener {
    void onOperateAction(OperateAction action, UrlParams params);
}
