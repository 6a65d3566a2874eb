/*
 * Receives the signed-in user's info and passes the nickname and icon URL through the view to the
 * user page. An error leaves the user page unchanged.
 */
package com.meizu.store.screen.main;

import com.meizu.store.auth.AuthError;
import com.meizu.store.auth.UserInfoCallback;
import com.meizu.store.bean.login.UserInfoBean;

class UserInfoCallbackImpl implements UserInfoCallback {
    final MainPresenterImpl presenter;

    UserInfoCallbackImpl(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserInfoBean userInfoBean) {
        // 获取用户信息
        presenter.view.updateUserInfo(userInfoBean.getNickName(), userInfoBean.getIconUrl());
    }

    @Override
    public void onError(AuthError error) {
        // 获取用户信息错误
    }
}
