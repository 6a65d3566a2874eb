/*
 * Drives the auth singleton's login against the local server, with Result collecting the token,
 * the user info or an error from the callbacks. login always passes Result as the auth callback,
 * and also as the user info callback when asked to. It then idles until done reports that the
 * expected callbacks have arrived. The tests check three things: a second login renews the access
 * token but keeps the refresh token; logout forces a new refresh token; and a restarted server
 * refuses the old session once, after which sign-in works from scratch.
 */
package com.meizu.store.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.meizu.store.StoreStub;
import com.meizu.store.bean.login.TokenBean;
import com.meizu.store.bean.login.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlymeAuthTest {
    private Activity activity;

    @Before
    public void setUp() {
        StoreStub.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StoreStub.stop();
    }

    @Test
    public void tokenThenUserInfoThenLogoutAndNewLogin() {
        Result first = login(true);
        assertNotNull(first.token.getAccessToken());
        assertEquals("测试用户", first.user.getNickName());
        assertNotNull(first.user.getIconUrl());

        Result renewed = login(false);
        // Without logout, the stored session is reused: the refresh token stays the same, the
        // access token is new, and there is no user info because none was asked for.
        assertEquals(first.token.getRefreshToken(), renewed.token.getRefreshToken());
        assertNotEquals(first.token.getAccessToken(), renewed.token.getAccessToken());
        assertNull(renewed.user);

        FlymeAuth.getInstance().logout();
        Result fresh = login(true);
        // After logout, a full sign-in produces a new refresh token.
        assertNotEquals(first.token.getRefreshToken(), fresh.token.getRefreshToken());
        assertEquals("测试用户", fresh.user.getNickName());
    }

    @Test
    public void refusedSignInReportsErrorAndNextLoginSignsInAnew() {
        login(false);
        // Restarting wipes the server's tokens, so the refresh token the client still holds no
        // longer works.
        StoreStub.stop();
        StoreStub.start();

        Result refused = login(false);
        assertNotNull(refused.error);
        assertNull(refused.token);

        // The refusal cleared the session, so this login signs in from scratch and succeeds.
        assertNotNull(login(false).token.getAccessToken());
    }

    private Result login(boolean withUserInfo) {
        Result result = new Result();
        // Passing null skips the user info step.
        FlymeAuth.getInstance().login(activity, result, withUserInfo ? result : null);
        StoreStub.idleUntil(() -> result.done(withUserInfo));
        return result;
    }

    static class Result implements AuthCallback, UserInfoCallback {
        TokenBean token;
        UserInfoBean user;
        AuthError error;

        boolean done(boolean withUserInfo) {
            // Done on any error, or once there is a token plus user info when that was requested;
            // otherwise idleUntil gives up after 10 s and the test's asserts fail.
            return error != null || token != null && (!withUserInfo || user != null);
        }

        @Override
        public void onSuccess(Object t) {
            // The cast assumes the auth callback's success value is always a TokenBean.
            token = (TokenBean) t;
        }

        @Override
        public void onSuccess(UserInfoBean userInfoBean) {
            user = userInfoBean;
        }

        @Override
        public void onError(AuthError authError) {
            error = authError;
        }

        @Override
        public void onCancel() {
        }
    }
}
