/*
 * Passes a tapped section's operate action and its log parameters from the adapter's holders to
 * the fragment's presenter, read at tap time.
 */
package com.meizu.store.screen.home;

import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.widget.home.OperateActionListener;

class HomeOperateActionListener implements OperateActionListener {
    final HomeFragment fragment;

    HomeOperateActionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOperateAction(OperateAction action, UrlParams params) {
        fragment.presenter.onOperateAction(action,params);
    }
}
