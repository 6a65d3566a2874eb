/*
 * Contract for the home presenter: loading data with or without a progress view, search and
 * section taps, and hooks for view teardown.
 */
package com.meizu.store.screen.home;

import com.meizu.store.BasePresenter;
import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.oplog.UrlParams;

public interface HomePresenter extends BasePresenter {

    void loadData(boolean needProgress);

    void onSearchClick();

    void onOperateAction(OperateAction operateAction, UrlParams urlParams);

    void onViewDestroyed();

    void unregisterNetworkReceiver();
}
