/*
 * Called only after the token step has succeeded, with either the info or an AuthError.
 */
package com.meizu.store.auth;

import com.meizu.store.bean.login.UserInfoBean;

/**
 * Receives the signed-in user's info.
 */
public interface UserInfoCallback {
    void onSuccess(UserInfoBean userInfoBean);

    void onError(AuthError error);
}
