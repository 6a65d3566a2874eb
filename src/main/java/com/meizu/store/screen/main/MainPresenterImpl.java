/*
 * Drives the main screen's start-up. It requests a splash ad and signs in at the same time, and
 * shows the main page only after the ad countdown has ended and sign-in has succeeded. The ad
 * callback, the countdown task and the token callback share its package-visible flags and handler,
 * and each calls tryShowMainPage when its part is done. Tab clicks and pager swipes map to
 * PageType, are logged and are shown in the view. Without a network it shows a dialog instead, and
 * onNewIntent later starts the skipped requests.
 */
package com.meizu.store.screen.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;

import com.meizu.store.activity.WebViewPluginActivity;
import com.meizu.store.auth.AuthFlow;
import com.meizu.store.auth.FlymeAuth;
import com.meizu.store.bean.ad.AdBean;
import com.meizu.store.bean.login.CookieBean;
import com.meizu.store.callback.AdCallback;
import com.meizu.store.callback.BaseRequest;
import com.meizu.store.callback.CookieCallback;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.config.Constants;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageName;
import com.meizu.store.oplog.point.AppBarEvent;
import com.meizu.store.oplog.point.AppQadEvent;
import com.meizu.store.screen.detail.DetailActivity;
import com.meizu.store.screen.productlist.ProductListActivity;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.NetworkUtils;
import com.meizu.store.util.StringUtil;

public class MainPresenterImpl implements MainPresenter {

    private final String TAG = getClass().getSimpleName();
    final MainView view;
    private BaseRequest<AdBean> adLoader;
    AuthFlow loginHelper;
    BaseRequest<CookieBean> cookieLoader;
    /**
     * Filled by AdDataCallback with the ad's request and operate type, which onSkipAdClick and
     * openAdTarget read.
     */
    AdBean adBean = new AdBean();
    /**
     * Bound to the thread that builds the presenter, which is the UI thread during onCreate, so
     * countdown ticks and login retries run there.
     */
    Handler handler = new Handler();
    //记录下流逝的时间
    static int elapsedTime = 0;
    //广告总时长
    static final int AD_TOTAL_TIME = 3 * Constants.POLL_INTERVAL_SHORT;
    //广告是否完成
    boolean adFinished = false;
    //用户是否已经登录
    boolean loggedIn = false;
    //点击跳过直接跳转
    boolean jumpAfterLogin = false;
    /**
     * The last page chosen by tab or swipe; it is applied to the tab bar again when the splash
     * goes away.
     */
    private PageType currentPage = PageType.PAGE_HOME;

    /**
     * A single instance of each, so removeCallbacks in onAdClick finds the countdown that was
     * posted.
     */
    Runnable adCountdown = new AdCountdownTask(this);
    Runnable loginRetry = new LoginRetryTask(this);

    public MainPresenterImpl(MainView view) {
        this.view = view;
        // Registers itself with the view first, so the view's presenter field is set before any
        // callback forwards to it.
        view.setPresenter(this);
        // 请求服务器获取广告，是，则在广告图片区显示广告，否，则直接跳转主页面
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            adLoader = new AdCallback(view.getContext());
            adLoader.setCallback(new AdDataCallback(this));
            adLoader.sendPostRequest(ApiUrl.APP_GET_AD_URL.getUrl(), null);

            // Created here, but first used by TokenCallbackImpl when a token arrives, so it must
            // exist before sign-in succeeds.
            cookieLoader = new CookieCallback(view.getContext());

            // 初始化登录
            loginHelper = FlymeAuth.getInstance();
            loginHelper.login(view.getActivity(), new TokenCallbackImpl(this), new UserInfoCallbackImpl(this));

        } else {
            // The loaders and sign-in helper stay null on this path; onNewIntent creates them when
            // the screen is opened again with a network.
            view.showNetworkErrorDialog();
        }
    }

    @Override
    public void onNewIntent() {
        // Acts only while the user is not yet signed in; once loggedIn is true, a new intent does
        // nothing.
        if (NetworkUtils.isNetworkAvailable(view.getContext()) && !loggedIn) {
            // The null checks stop a second intent from sending another ad request or replacing
            // objects already made.
            if (adLoader == null) {
                adLoader = new AdCallback(view.getContext());
                adLoader.setCallback(new AdDataCallback(this));
                adLoader.sendPostRequest(ApiUrl.APP_GET_AD_URL.getUrl(), null);
            }
            if (cookieLoader == null) {
                cookieLoader = new CookieCallback(view.getContext());
            }
            if (loginHelper == null) {
                loginHelper = FlymeAuth.getInstance();
            }
            // Closes any network dialog left over from the offline start before signing in.
            view.dismissDialog();
            loginHelper.login(view.getActivity(), new TokenCallbackImpl(this), new UserInfoCallbackImpl(this));
        }
    }

    @Override
    public void onTabSelected(PageType pageType) {
      // Each tab click sends a point log for its own page before the view changes.
      if(PageType.PAGE_HOME == pageType){
          OplogUploader.sendPointLog(AppBarEvent.app_bar_index.toString(),   NullEventType.null_page.toString(), PageName.appindex.toString(), PageName.appindex.toString());
      }else if(PageType.PAGE_CATEGORY == pageType){
          OplogUploader.sendPointLog(AppBarEvent.app_bar_category.toString(), NullEventType.null_page.toString(), PageName.applist.toString(), PageName.applist.toString());
      }else if (PageType.PAGE_USER == pageType){
          OplogUploader.sendPointLog(AppBarEvent.app_bar_mycenter.toString(), NullEventType.null_page.toString(), PageName.appmycenter.toString(), PageName.appmycenter.toString());
      }
        currentPage = pageType;
        view.highlightTab(pageType);
        // Changing the pager page also makes it report onPageSelected, so onPageChanged highlights
        // the same tab again.
        view.selectPage(pageType);
    }

    @Override
    public void onPageChanged(int position) {
        // Any position outside 0 to 2 falls back to the home page.
        PageType pageType = PageType.PAGE_HOME;
        switch (position) {
            case 0:
                pageType = PageType.PAGE_HOME;
                break;
            case 1:
                pageType = PageType.PAGE_CATEGORY;
                break;
            case 2:
                pageType = PageType.PAGE_USER;
                break;
        }
        currentPage = pageType;
        view.highlightTab(pageType);
    }


    @Override
    public void onResume() {
    }

    @Override
    public void onAdClick() {
        //启屏幕广告点击
        OplogUploader.sendPointLog(AppQadEvent.app_qad.toString(), NullEventType.null_page.toString(), PageName.appindex.toString(), PageName.appindex.toString());
         // Ends the countdown now; the page shows at once if login is done, else after it.
         handler.removeCallbacks(adCountdown);
         // Reset because the field is static and shared, so a later countdown starts again from
         // zero.
         elapsedTime = 0;
         adFinished = true;
         tryShowMainPage();
    }

    @Override
    public void onWifiSettingsClick() {
        Intent settingIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        view.dismissDialog();
        view.getActivity().startActivity(settingIntent);
        // This screen closes right after Wi-Fi settings are launched.
        view.closeView();
    }

    @Override
    public void onCancelClick() {
        view.dismissDialog();
        view.closeView();
    }

    @Override
    public void onLoginResult() {
        loginHelper.logout();
        loginHelper.login(view.getActivity(), new TokenCallbackImpl(this), new UserInfoCallbackImpl(this));
    }

    @Override
    public void onSkipAdClick() {
        // With a request and loggedIn true, the target opens now. With a request but no sign-in
        // yet, jumpAfterLogin makes TokenCallbackImpl open it after sign-in. With no request,
        // nothing happens.
        if (StringUtil.isNotEmpty(adBean.getRequest()) && loggedIn) {
            jumpAfterLogin = false;
            openAdTarget();
        } else {
            if (StringUtil.isNotEmpty(adBean.getRequest()) && !loggedIn) {
                jumpAfterLogin = true;
            }
        }
    }

    final void tryShowMainPage() {
        LogUtil.errorTag("showMainPage", "mIsLogin : " + loggedIn + "mShowAdFinish : " + adFinished);
        // Both flags must be set, so whichever comes second, the ad ending or sign-in, shows the
        // page; the earlier call just returns.
        if (loggedIn && adFinished) {
            view.highlightTab(currentPage);
            view.hideSplash();
            view.checkUpdate();
        }
    }

    final synchronized void openAdTarget() {
        // The splash is hidden for any operate type, so an unknown type still shows the main page
        // but opens nothing.
        view.hideSplash();
        view.checkUpdate();
        view.highlightTab(currentPage);
        Intent intent = new Intent();
        Context context = view.getContext();
        // Type 1 opens WebViewPluginActivity, 2 opens DetailActivity and 3 opens
        // ProductListActivity; each gets the request as the url extra and the type as the type
        // extra.
        if (adBean.getOperateType() == 1) {
            intent.setClass(context, WebViewPluginActivity.class);
        } else if (adBean.getOperateType() == 2) {
            intent.setClass(context, DetailActivity.class);
        } else if (adBean.getOperateType() == 3) {
            intent.setClass(context, ProductListActivity.class);
        } else {
            return;
        }
        intent.putExtra("url", adBean.getRequest());
        intent.putExtra("type", adBean.getOperateType());
        context.startActivity(intent);
    }
}
