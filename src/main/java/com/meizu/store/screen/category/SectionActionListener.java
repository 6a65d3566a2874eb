/*
 * Bridges taps inside category section rows to the presenter. The adapter passes this to each
 * section holder, and each operate action goes to openOperateAction with its log parameters.
 */
package com.meizu.store.screen.category;

import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.widget.home.OperateActionListener;

class SectionActionListener implements OperateActionListener {

    final CategoryFragment fragment;

    SectionActionListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOperateAction(OperateAction action, UrlParams urlParams) {
        fragment.presenter.openOperateAction(action, urlParams);
    }
}
