package com.meizu.store.screen.main;

import com.meizu.store.auth.AuthCallback;
import com.meizu.store.auth.AuthError;
import com.meizu.store.bean.login.TokenBean;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.config.Constants;
import com.meizu.store.config.ParamKey;
import com.meizu.store.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the login token. Success requests cookies and then shows the page or the ad target.
 */
class TokenCallbackImpl implements AuthCallback {
    final MainPresenterImpl presenter;

    TokenCallbackImpl(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        //获取Token 成功
        TokenBean tokenBean = (TokenBean) result;

        // 请求 Cookie
        Map<String, String> params = new HashMap<>();
        params.put(ParamKey.PARAMS_TOKEN.getValue(), tokenBean.getAccessToken());
        // The callback is set before sending so the response is handled.
        presenter.cookieLoader.setCallback(new CookieDataCallback(presenter));
        presenter.cookieLoader.sendGetRequest(ApiUrl.APP_GET_COOKIE_URL.getUrl(), params);

        // Set after the cookie request goes out and before the show or jump decision reads it.
        presenter.loggedIn = true;

        if (presenter.jumpAfterLogin) { // 启屏页跳过，登录后直接跳转
            presenter.jumpAfterLogin = false;
            presenter.openAdTarget();
        } else {
            // 维持原来流程：登录后跳转
            presenter.tryShowMainPage();
        }
    }

    @Override
    public void onError(AuthError error) {
        // Retry login while the view is still active and the network is available
        if (presenter.view.isActive() && NetworkUtils.isNetworkAvailable(presenter.view.getContext())) {
            // Posted after a short delay, so a failing sign-in is not retried in a tight loop.
            presenter.handler.postDelayed(presenter.loginRetry, Constants.POLL_INTERVAL_SHORT);
        }
    }

    @Override
    public void onCancel() {
        /* 登录取消时关闭界面 */
        presenter.view.closeView();
    }
}
