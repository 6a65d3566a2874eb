/*
 * Lists the main screen's events as void callbacks. Only onTabSelected and onPageChanged carry
 * data: a PageType and a page position.
 */
package com.meizu.store.screen.main;

/**
 * Contract of the main screen's presenter: the events Main2Activity and its listeners forward.
 */
public interface MainPresenter {
    void onNewIntent();

    void onTabSelected(PageType pageType);

    void onPageChanged(int position);

    void onResume();

    void onAdClick();

    void onWifiSettingsClick();

    void onCancelClick();

    void onLoginResult();

    void onSkipAdClick();
}
