/*
 * Handles the reply to the ad request: a usable ad URL shows the splash image and starts the
 * countdown, while an empty URL, the literal "null" or a failure marks the ad finished, so the
 * main page shows as soon as sign-in is done.
 */
package com.meizu.store.screen.main;

import com.meizu.store.bean.ad.AdBean;
import com.meizu.store.callback.ResponseListener;
import com.meizu.store.config.Constants;
import com.meizu.store.util.StringUtil;

/*
 * 请求服务器获取广告，是，则在广告图片区显示广告，否，则直接跳转主页面
 */
class AdDataCallback implements ResponseListener<AdBean> {
    final MainPresenterImpl presenter;

    AdDataCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AdBean adBean) {
        if (StringUtil.isNotEmpty(adBean.getAdUrl()) && !adBean.getAdUrl().equals("null")) {
            // Shows the starting count, 3 for a total of three intervals, before the first tick
            // lowers it to 2.
            presenter.view.setUserName(String.valueOf(MainPresenterImpl.AD_TOTAL_TIME / Constants.POLL_INTERVAL_SHORT));
            presenter.view.showSplashImage(adBean.getAdUrl());
            // The request and operate type are copied for onSkipAdClick and openAdTarget, which
            // read them when the image is clicked.
            presenter.adBean.setRequest(adBean.getRequest());
            presenter.adBean.setOperateType(adBean.getOperateType());
            presenter.handler.postDelayed(presenter.adCountdown, Constants.POLL_INTERVAL_SHORT);
        } else {
            presenter.adFinished = true;
            presenter.tryShowMainPage();
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        // 数据获取错误也显示主页面
        presenter.adFinished = true;
        presenter.tryShowMainPage();
    }
}
