package com.meizu.store.auth;

import android.app.Activity;

/**
 * Signs the user in to the account service and out again.
 */
public interface AuthFlow {
    /**
     * Delivers a TokenBean to tokenCallback, then the user's info to userInfoCallback unless it is
     * null.
     */
    void login(Activity activity, AuthCallback tokenCallback, UserInfoCallback userInfoCallback);

    /**
     * Forgets the sign-in, so the next login signs in anew.
     */
    void logout();
}
