/*
 * Lists what the user presenter needs from its screen: contexts for starting activities and a way
 * to show name and avatar.
 */
package com.meizu.store.screen.user;

import android.app.Activity;
import android.content.Context;

import com.meizu.store.BaseView;

public interface UserView extends BaseView<UserPresenter> {
    // Supplied by the fragment base class
    Context getContext();
    Activity getHostActivity();

    void showUserInfo(String userName, String avatarUrl);
}
