/*
 * Declares what the account screen's presenter handles: storing a user name and avatar URL, taking
 * a load duration, logging a page view with a duration, refreshing user info, and one void click
 * callback for each order, service or settings entry.
 */
package com.meizu.store.screen.user;

/**
 * Contract of the account screen's presenter: the cached user info, the page log and the entry
 * clicks that UserFragment forwards.
 */
public interface UserPresenter {
    void setUserInfo(String userName, String avatarUrl);

    void updateLoadTime(long duration);

    void logPageView(long duration);

    void refreshUserInfo();

    void onOrderAllClick();

    void onUnpaidOrderClick();

    void onPaidOrderClick();

    void onShippingOrderClick();

    void onRefundClick();

    void onInsuranceClick();

    void onAddressClick();

    void onSettingsClick();

    void onRedPacketClick();

    void onCouponClick();

    void onPhoneSelectClick();

    void onMcycleClick();

    void onMarriveClick();

    void onContactClick();

    void onFeedbackClick();

    void onOtherEntryClick();
}
