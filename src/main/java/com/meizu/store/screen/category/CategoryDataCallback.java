/*
 * Receives the result of the category data request for CategoryPresenterImpl. While the view is
 * still active, it shows the sections or the error state and reports the page load time either
 * way.
 */
package com.meizu.store.screen.category;

import com.meizu.store.bean.home.HomeDataBean;
import com.meizu.store.callback.ResponseListener;

class CategoryDataCallback implements ResponseListener<HomeDataBean> {

    final CategoryPresenterImpl presenter;

    CategoryDataCallback(CategoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HomeDataBean result) {
        // A response that arrives after the view is gone is dropped without touching the view.
        if (presenter.view.isActive()) {
            presenter.view.showContent();
            presenter.view.showSections(result.getSectionList());
            presenter.reportDuration();
        }
    }

    @Override
    public void onFailure(String code, String msgInfo) {
        if (presenter.view.isActive()) {
            presenter.view.showError();
            presenter.reportDuration();
        }
    }
}
