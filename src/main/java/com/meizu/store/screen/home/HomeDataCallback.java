/*
 * Receives the home data request result and touches the view only while it is still added to its
 * activity. Success hides loading, ends pull-to-refresh, shows the sections and reports exposure.
 * Failure ends refresh, shows the error view and also reports exposure, without calling
 * hideLoading.
 */
package com.meizu.store.screen.home;

import com.meizu.store.bean.home.HomeDataBean;
import com.meizu.store.callback.ResponseListener;

class HomeDataCallback implements ResponseListener<HomeDataBean> {
    final HomePresenterImpl presenter;

    HomeDataCallback(HomePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HomeDataBean data) {
        if (presenter.view.isActive()) {
            presenter.view.hideLoading();
            presenter.view.stopRefresh();
            presenter.view.showSections(data.getSectionList());
            presenter.reportExposure();
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        if (presenter.view.isActive()) {
            presenter.view.stopRefresh();
            presenter.view.showError();
            presenter.reportExposure();
        }
    }
}
