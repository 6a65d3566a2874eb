/*
 * Drives the home screen: it requests home data through a loader whose callback updates the view,
 * opens activities for search and section taps, and logs page and point events. The constructor
 * attaches itself to the view and wires the loader to a HomeDataCallback. start() then sends the
 * first request and registers a connectivity receiver, which unregisterNetworkReceiver later
 * removes. The view and loader fields are shared with HomeDataCallback and HomeNetworkReceiver.
 */
package com.meizu.store.screen.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.meizu.store.activity.WebViewPluginActivity;
import com.meizu.store.application.MApplication;
import com.meizu.store.bean.home.HomeDataBean;
import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.callback.BaseRequest;
import com.meizu.store.callback.HomeFloorCallback;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageType;
import com.meizu.store.oplog.point.AppIndexTopSearchEvent;
import com.meizu.store.screen.detail.DetailActivity;
import com.meizu.store.screen.productlist.ProductListActivity;
import com.meizu.store.screen.search.SearchActivity;
import com.meizu.store.util.PrefUtils;

public class HomePresenterImpl implements HomePresenter {
    HomeView view;
    BaseRequest<HomeDataBean> homeDataLoader;
    /**
     * One instance is held, so the same receiver is registered in start and unregistered later.
     */
    private BroadcastReceiver networkReceiver = new HomeNetworkReceiver(this);
    private IntentFilter intentFilter;

    public HomePresenterImpl(HomeView view) {
        this.view = view;
        // The view gets this presenter before anything else, so the fragment's onCreateView can
        // call start.
        view.attachPresenter(this);
        homeDataLoader = new HomeFloorCallback(MApplication.getInstance());
        homeDataLoader.setCallback(new HomeDataCallback(this));
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    @Override
    public void loadData(boolean needProgress) {
        // Pull-to-refresh passes false because its own indicator already shows; the error retry
        // passes true.
        if (needProgress) {
            view.showLoading();
        }
        String url = ApiUrl.APP_GET_HOME_DATA_URL.getUrl();
        homeDataLoader.sendPostRequest(url,null);
    }

    @Override
    public void onSearchClick() {
        Intent intent = new Intent(view.getContext(), SearchActivity.class);
        view.getContext().startActivity(intent);
        OplogUploader.sendPointLog(AppIndexTopSearchEvent.app_index_top_search.toString(),
                NullEventType.null_page.toString(), PageType.appindex.toString(), PageType.appsearch.toString());
    }

    @Override
    public void onOperateAction(OperateAction action, UrlParams urlParams) {
        // Without a position the four-field point log is sent; with one, the typed variant that
        // includes the position.
        if(TextUtils.isEmpty(urlParams.getPosition())){
            OplogUploader.sendPointLog(urlParams.getEventType(),urlParams.getReferrerCode(),urlParams.getPointCode(),urlParams.getTargetName());
        }else{
            OplogUploader.sendPointLogWithType(urlParams.getEventType(),urlParams.getPosition(),urlParams.getReferrerCode(),urlParams.getPointCode(),urlParams.getTargetName());
        }
        Intent intent = new Intent();
        Context context = view.getContext();
        // The action itself is left as it is, so a second tap opens the same URL.
        String url = action.getUrlPath();
        // Type 1 with an empty path opens nothing. A path containing the detail key gets the
        // detail data URL prefixed and opens DetailActivity; other paths open the web view. Type 2
        // opens the detail screen and type 3 the product list, both with the raw path. Any other
        // type returns with only the log sent.
        if (action.getType() == 1) {
            if (TextUtils.isEmpty(action.getUrlPath())) {
                return;
            }
            if (action.getUrlPath().contains(ApiUrl.APP_H5_DETAIL_HTML_KEY.getValue())) {
                url = ApiUrl.APP_GET_DETAIL_DATA_URL.getUrl() + url;
                intent.putExtra("from_page", PageType.appindex.toString());
                intent.setClass(context, DetailActivity.class);
            } else {
                intent.setClass(context, WebViewPluginActivity.class);
            }
        } else if (action.getType() == 2) {
            intent.putExtra("from_page", PageType.appindex.toString());
            intent.setClass(context, DetailActivity.class);
        } else if (action.getType() == 3) {
            intent.setClass(context, ProductListActivity.class);
        } else {
            return;
        }
        intent.putExtra("url", url);
        intent.putExtra("type", action.getType());
        intent.putExtra("title", action.getPageTitle());
        context.startActivity(intent);
    }

    @Override
    public void onViewDestroyed() {
        view.releaseAdapterViews();
    }

    /**
     * 加载首页数据并监听网络状态
     */
    @Override
    public void start() {
        // The time is appended as a query, so each start URL differs: a time of 1700 gives the
        // home URL plus "?1700".
        String url = ApiUrl.APP_GET_HOME_DATA_URL.getUrl() + "?" + System.currentTimeMillis();
        homeDataLoader.sendPostRequest(url, null);
        // Stays registered until unregisterNetworkReceiver, which the fragment calls from
        // onDestroy.
        view.getContext().registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void unregisterNetworkReceiver() {
        if (view.getContext() != null) {
            view.getContext().unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Runs after every load result but logs at most once per created view, because
     * consumeFirstLoad is true only on its first call. Load time is always updated; a page log is
     * sent only when the stored user id is non-empty.
     */
    final void reportExposure() {
        if (view.isActive() && view.consumeFirstLoad()) {
            long elapsedTime = view.getElapsedTime();
            OplogUploader.updatePageLoadTime(elapsedTime, OplogUploader.TYPE_ONE);
            String uid = PrefUtils.getString(MApplication.getInstance(), "STORE_OPLOG_COOKIEBEAN_UID", "");
            if (!TextUtils.isEmpty(uid)) {//统计登录用户使用
                OplogUploader.sendPageLog(PageType.appindex.toString(), elapsedTime);
            }
        }
    }
}
