/*
 * Runs sign-in as a chain of asynchronous requests. login posts a grant to the token endpoint, and
 * TokenListener then saves the new refresh token and reports the token. If a user info callback
 * was given, it also sends a GET for the user's info, whose answer UserInfoListener passes on. The
 * only state shared between calls is the refresh token in preferences, which picks the grant type
 * of the next login.
 */
package com.meizu.store.auth;

import android.app.Activity;
import android.text.TextUtils;

import com.meizu.store.application.MApplication;
import com.meizu.store.bean.login.TokenBean;
import com.meizu.store.bean.login.UserInfoBean;
import com.meizu.store.callback.ResponseListener;
import com.meizu.store.callback.TokenCallback;
import com.meizu.store.callback.UserInfoRequest;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.util.PrefUtils;
import com.meizu.store.util.StoreKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs in to the account service: a token from its token endpoint, then the user's info from its
 * user-info endpoint. The refresh token is kept, so a later login renews the same sign-in; logout
 * forgets it, and so does a failed login.
 */
public class FlymeAuth implements AuthFlow {
    private static FlymeAuth instance;

    /**
     * Lazily creates the one instance; it is synchronized so two first callers cannot each make
     * one.
     */
    public static synchronized FlymeAuth getInstance() {
        if (instance == null) {
            instance = new FlymeAuth();
        }
        return instance;
    }

    @Override
    public void login(Activity activity, AuthCallback tokenCallback, UserInfoCallback userInfoCallback) {
        Map<String, String> params = new HashMap<>();
        String refreshToken = PrefUtils.getString(activity, StoreKey.FLYME_LOGIN_REFRESH_TOKEN.getValue(), "");
        // An empty stored value, the default when none was saved, asks for an authorization-code
        // grant; anything else is sent for renewal as a refresh-token grant.
        if (TextUtils.isEmpty(refreshToken)) {
            params.put("grant_type", "authorization_code");
        } else {
            params.put("grant_type", "refresh_token");
            params.put("refresh_token", refreshToken);
        }
        TokenCallback tokenRequest = new TokenCallback(activity);
        // The listener carries the activity and both callbacks through the rest of the chain.
        tokenRequest.setCallback(new TokenListener(activity, tokenCallback, userInfoCallback));
        tokenRequest.sendPostRequest(ApiUrl.APP_AUTH_TOKEN_URL.getUrl(), params);
    }

    @Override
    public void logout() {
        // Stores the empty value that login reads as no saved token, so the next login asks for an
        // authorization code.
        PrefUtils.putString(MApplication.getInstance(), StoreKey.FLYME_LOGIN_REFRESH_TOKEN.getValue(), "");
    }

    static class TokenListener implements ResponseListener<TokenBean> {
        final Activity activity;
        final AuthCallback tokenCallback;
        final UserInfoCallback userInfoCallback;

        TokenListener(Activity activity, AuthCallback tokenCallback, UserInfoCallback userInfoCallback) {
            this.activity = activity;
            this.tokenCallback = tokenCallback;
            this.userInfoCallback = userInfoCallback;
        }

        @Override
        public void onSuccess(TokenBean token) {
            // Saved before the callbacks run, so a login started from tokenCallback already renews
            // with this token.
            PrefUtils.putString(activity, StoreKey.FLYME_LOGIN_REFRESH_TOKEN.getValue(), token.getRefreshToken());
            tokenCallback.onSuccess(token);
            // A second request is made only when there is a user info callback, and it carries the
            // new access token.
            if (userInfoCallback != null) {
                Map<String, String> params = new HashMap<>();
                params.put("access_token", token.getAccessToken());
                UserInfoRequest userInfoRequest = new UserInfoRequest(activity);
                userInfoRequest.setCallback(new UserInfoListener(userInfoCallback));
                userInfoRequest.sendGetRequest(ApiUrl.APP_AUTH_USER_INFO_URL.getUrl(), params);
            }
        }

        @Override
        public void onFailure(String code, String message) {
            // A refresh token the service refuses would fail every later login, so it goes.
            PrefUtils.putString(activity, StoreKey.FLYME_LOGIN_REFRESH_TOKEN.getValue(), "");
            tokenCallback.onError(new AuthError());
        }
    }

    static class UserInfoListener implements ResponseListener<UserInfoBean> {
        final UserInfoCallback userInfoCallback;

        UserInfoListener(UserInfoCallback userInfoCallback) {
            this.userInfoCallback = userInfoCallback;
        }

        @Override
        public void onSuccess(UserInfoBean userInfo) {
            userInfoCallback.onSuccess(userInfo);
        }

        @Override
        public void onFailure(String code, String message) {
            // The code and message are dropped; the callback gets an AuthError carrying no detail.
            userInfoCallback.onError(new AuthError());
        }
    }
}
