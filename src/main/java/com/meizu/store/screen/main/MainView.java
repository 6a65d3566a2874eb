package com.meizu.store.screen.main;

import android.app.Activity;
import android.content.Context;

import com.meizu.store.BaseView;

/**
 * Contract between the main screen and its presenter. isActive is the presenter's "still active"
 * check.
 */
public interface MainView extends BaseView<MainPresenter> {

    void showSplashImage(String imgUrl);

    void hideSplash();

    void setUserName(String userName);

    void selectPage(PageType pageType);

    void highlightTab(PageType pageType);

    void updateUserInfo(String nickName, String iconUrl);

    void showNetworkErrorDialog();

    void dismissDialog();

    void checkUpdate();

    boolean isActive();

    Context getContext();

    Activity getActivity();

    void closeView();
}
