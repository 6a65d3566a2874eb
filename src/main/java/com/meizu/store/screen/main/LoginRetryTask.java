package com.meizu.store.screen.main;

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
        presenter.loginHelper.login(presenter.view.getActivity(), new TokenCallbackImpl(presenter), new UserInfoCallbackImpl(presenter));
    }
}
