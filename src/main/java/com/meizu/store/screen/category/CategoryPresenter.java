/*
 * Actions the category screen asks of its presenter: loading data, opening search or an operate
 * action, and unregistering on teardown.
 */
package com.meizu.store.screen.category;

import com.meizu.store.BasePresenter;
import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.oplog.UrlParams;

public interface CategoryPresenter extends BasePresenter {

    void loadData();

    void openSearch();

    void openOperateAction(OperateAction operateAction, UrlParams urlParams);

    void unregister();

}
