package com.meizu.store.screen.main;

import com.meizu.store.util.NetworkUtils;

/**
 * Posted on login error. Each attempt gets fresh callbacks and repeats while the view is active
 * and online.
 */
class LoginRetryTask implements Runnable {
    final MainPresenterImpl presenter;

    LoginRetryTask(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // The screen may have closed or gone offline since the retry was posted.
        if (presenter.view.isActive() && NetworkUtils.isNetworkAvailable(presenter.view.getContext())) {
            presenter.loginHelper.login(presenter.view.getActivity(), new TokenCallbackImpl(presenter), new UserInfoCallbackImpl(presenter));
        }
    }
}
