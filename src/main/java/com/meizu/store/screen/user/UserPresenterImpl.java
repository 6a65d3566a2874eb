/*
 * Implements the my-center logic behind UserView. It keeps the last user name and avatar URL,
 * pushes them to the view and replays them on refresh, reports page load time and page views, and
 * turns entry clicks into operation log points plus navigation. Most entries open
 * WebViewPluginActivity with an API URL and a localized title through openWebPage, while settings
 * instead starts SettingActivity for a result. The constructor binds this object to the view, so
 * creating it is what makes the fragment usable.
 */
package com.meizu.store.screen.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meizu.store.R;
import com.meizu.store.activity.SettingActivity;
import com.meizu.store.activity.WebViewPluginActivity;
import com.meizu.store.application.MApplication;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageType;
import com.meizu.store.oplog.point.AppMcMeEvent;
import com.meizu.store.oplog.point.AppMcOrderEvent;
import com.meizu.store.oplog.point.AppMcServiceEvent;
import com.meizu.store.oplog.point.AppMcTopEvent;
import com.meizu.store.screen.main.Main2Activity;
import com.meizu.store.util.Analytics;
import com.meizu.store.util.PrefUtils;

public class UserPresenterImpl implements UserPresenter {
    /**
     * Cached user info, null until setUserInfo runs; refreshUserInfo treats a null name as nothing
     * to show.
     */
    private String userName;
    private String avatarUrl;
    private UserView view;

    /**
     * Registers this presenter on the view at once, so the two reference each other before any
     * lifecycle callback runs.
     */
    public UserPresenterImpl(UserView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void setUserInfo(String userName, String avatarUrl) {
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        // The values are pushed now and also kept, so a view that is not yet bound skips them now
        // and gets them later from refreshUserInfo.
        this.view.showUserInfo(this.userName, this.avatarUrl);
    }

    @Override
    public void updateLoadTime(long duration) {
        // Forwards the fragment's measured setup time in milliseconds, tagged with TYPE_THREE.
        OplogUploader.updatePageLoadTime(duration, OplogUploader.TYPE_THREE);
    }

    @Override
    public void logPageView(long duration) {
        // Only logged-in users have a stored uid
        String userid = PrefUtils.getString(MApplication.getInstance(), "STORE_OPLOG_COOKIEBEAN_UID", "");
        // A missing key yields the empty default, so isEmpty rejects that case as well as a stored
        // empty uid, and the page log is then skipped entirely.
        if (!TextUtils.isEmpty(userid)) {
            OplogUploader.sendPageLog(PageType.appmycenter.toString(), duration);
        }
    }

    @Override
    public void onOrderAllClick() {
        // Each logged click records its event before navigating; the last argument names the
        // destination page type, appweb for web entries and appset for settings.
        OplogUploader.sendPointLog(AppMcOrderEvent.app_mc_order_all.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
        openWebPage(ApiUrl.APP_USER_ORDER_ALL_URL.getUrl(), R.string.user_order_all);
    }

    @Override
    public void onInsuranceClick() {
        OplogUploader.sendPointLog(AppMcMeEvent.app_mc_insurance.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
        openWebPage(ApiUrl.APP_USER_INSURANCE_URL.getUrl(), R.string.user_insurance);
    }

    @Override
    public void onAddressClick() {
        OplogUploader.sendPointLog(AppMcMeEvent.app_mc_me_address.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
        openWebPage(ApiUrl.APP_USER_ADDRESS_URL.getUrl(), R.string.user_address);
    }

    @Override
    public void onSettingsClick() {
        OplogUploader.sendPointLog(AppMcTopEvent.app_mc_top_msg.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appset.toString());
        Analytics.onEventSimple(Analytics.MY_SETTING);
        // Settings is started for a result through the host activity with
        // Main2Activity.REQUEST_LOGIN, so the outcome returns to that activity's onActivityResult,
        // not to this presenter.
        Intent intent = new Intent(this.view.getHostActivity(), SettingActivity.class);
        this.view.getHostActivity().startActivityForResult(intent, Main2Activity.REQUEST_LOGIN);
    }

    @Override
    public void onUnpaidOrderClick() {
        OplogUploader.sendPointLog(AppMcOrderEvent.app_mc_order_payment.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
        openWebPage(ApiUrl.APP_USER_ORDER_UNPAY_URL.getUrl(), R.string.user_order_pay_pending);
    }

    @Override
    public void onPaidOrderClick() {
        OplogUploader.sendPointLog(AppMcOrderEvent.app_mc_order_send.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
        openWebPage(ApiUrl.APP_USER_ORDER_PAID_URL.getUrl(), R.string.user_order_pay_send);
    }

    @Override
    public void onShippingOrderClick() {
        OplogUploader.sendPointLog(AppMcOrderEvent.app_mc_order_receive.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
        openWebPage(ApiUrl.APP_USER_ORDER_ONROAD_URL.getUrl(), R.string.user_order_pay_receive);
    }

    @Override
    public void onRefundClick() {
        OplogUploader.sendPointLog(AppMcOrderEvent.app_mc_order_refund.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
    }

    @Override
    public void onOtherEntryClick() {
    }

    @Override
    public void onRedPacketClick() {
        openWebPage(ApiUrl.APP_USER_RED_PACKET_URL.getUrl(), R.string.user_red_packet);
    }

    @Override
    public void onCouponClick() {
        OplogUploader.sendPointLog(AppMcMeEvent.app_mc_me_coupon.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
        openWebPage(ApiUrl.APP_USER_COUPON_URL.getUrl(), R.string.user_coupon);
    }

    @Override
    public void onPhoneSelectClick() {
        OplogUploader.sendPointLog(AppMcServiceEvent.app_mc_phoneselect.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
        openWebPage(ApiUrl.APP_USER_PHONE_URL.getUrl(), R.string.user_phoneselect);
    }

    @Override
    public void onMcycleClick() {
        OplogUploader.sendPointLog(AppMcServiceEvent.app_mc_mcycle.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
        openWebPage(ApiUrl.APP_USER_MCYCLE_URL.getUrl(), R.string.user_mcycle);
    }

    @Override
    public void onMarriveClick() {
        OplogUploader.sendPointLog(AppMcServiceEvent.app_mc_marrive.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
        openWebPage(ApiUrl.APP_USER_MARRIVE_URL.getUrl(), R.string.user_marrive);
    }

    @Override
    public void onContactClick() {
        OplogUploader.sendPointLog(AppMcServiceEvent.app_mc_cmservice.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
        openWebPage(ApiUrl.APP_USER_CONTACT_URL.getUrl(), R.string.user_contact);
    }

    @Override
    public void onFeedbackClick() {
        OplogUploader.sendPointLog(AppMcServiceEvent.app_mc_feedback.toString(), NullEventType.null_page.toString(), PageType.appmycenter.toString(), PageType.appweb.toString());
        openWebPage(ApiUrl.APP_USER_SUGGEST_URL.getUrl(), R.string.user_suggest);
    }

    @Override
    public void refreshUserInfo() {
        // Only the name is checked, so a set name with a null avatar URL is still passed on to the
        // view.
        if (this.userName != null) {
            this.view.showUserInfo(this.userName, this.avatarUrl);
        }
    }

    /**
     * Shared navigation for web-backed entries: the title string is resolved from its resource id
     * here, and the page receives the URL and the title as the string extras "url" and "title".
     */
    private void openWebPage(String url, int titleRes) {
        // Uses the view's context, so the fragment must be attached when the click arrives.
        Context context = this.view.getContext();
        String title = context.getString(titleRes);
        Intent intent = new Intent(context, WebViewPluginActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
