/*
 * Drives the category screen. It fetches category data through a HomeDataCallback request, routes
 * taps to search or to detail, web or product list screens, and reports page load time. The
 * constructor links itself to the view and sets CategoryDataCallback as the response handler.
 * register sends the first request and listens for connectivity changes, whose receiver resends
 * it, and unregister removes that listener. view, dataSource and reportDuration are
 * package-visible so the callback and receiver classes can reach them.
 */
package com.meizu.store.screen.category;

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
import com.meizu.store.callback.HomeDataCallback;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageType;
import com.meizu.store.oplog.point.AppListSearchEvent;
import com.meizu.store.screen.detail.DetailActivity;
import com.meizu.store.screen.productlist.ProductListActivity;
import com.meizu.store.screen.search.SearchActivity;
import com.meizu.store.util.PrefUtils;

public class CategoryPresenterImpl implements CategoryPresenter {

    CategoryView view;

    BaseRequest<HomeDataBean> dataSource;

    private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);

    private IntentFilter intentFilter;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
        // Hands this presenter to the view, which needs it before its onCreateView calls register.
        this.view.attachPresenter(this);

        dataSource = new HomeDataCallback(MApplication.getInstance());
        dataSource.setCallback(new CategoryDataCallback(this));

        intentFilter = new IntentFilter();
        // Only connectivity change broadcasts reach networkReceiver.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    @Override
    public void loadData() {
        // Unlike register and the network receiver, this retry path shows the loading state before
        // resending.
        view.showLoading();
        dataSource.sendPostRequest(ApiUrl.APP_GET_CATEGORY_DATA_URL.getUrl(), null);
    }

    @Override
    public void openSearch() {

        OplogUploader.sendPointLog(AppListSearchEvent.app_list_top_search.toString(),
                NullEventType.null_page.toString(),
                PageType.applist.toString(),
                PageType.appsearch.toString());

        Intent intent = new Intent(view.getContext(), SearchActivity.class);
        view.getContext().startActivity(intent);
    }

    @Override
    public void openOperateAction(OperateAction operateAction, UrlParams urlParams) {
        // Without a position the plain log is sent; otherwise the typed variant also carries the
        // position.
        if (TextUtils.isEmpty(urlParams.getPosition())) {
            OplogUploader.sendPointLog(urlParams.getEventType(),
                    urlParams.getReferrerCode(),
                    urlParams.getPointCode(),
                    urlParams.getTargetName());
        } else {
            OplogUploader.sendPointLogWithType(urlParams.getEventType(),
                    urlParams.getPosition(),
                    urlParams.getReferrerCode(),
                    urlParams.getPointCode(),
                    urlParams.getTargetName());
        }

        Intent intent = new Intent();
        Context context = view.getContext();
        String url = operateAction.getUrlPath();

        // Type 1 is a URL. An empty path opens nothing, a path containing the detail key opens
        // DetailActivity with the detail data URL prefixed, and any other path opens
        // WebViewPluginActivity unchanged.
        if (operateAction.getType() == 1) {

            if(TextUtils.isEmpty(operateAction.getUrlPath())) {
                return;
            }

            if (operateAction.getUrlPath().contains(ApiUrl.APP_H5_DETAIL_HTML_KEY.getValue())) {
                // The full detail address goes into the url extra below; the action keeps its own
                // path, so a second tap opens the same URL.
                url = ApiUrl.APP_GET_DETAIL_DATA_URL.getUrl() + url;
                intent.putExtra("from_page", PageType.applist.toString());
                intent.setClass(context, DetailActivity.class);
            } else {
                intent.setClass(context, WebViewPluginActivity.class);
            }
        } else if (operateAction.getType() == 2) {
            intent.putExtra("from_page", PageType.applist.toString());
            intent.setClass(context, DetailActivity.class);
        } else if (operateAction.getType() == 3) {
            // Type 3 opens ProductListActivity. Any other type returns without opening a screen,
            // though the point log above has already been sent.
            intent.setClass(context, ProductListActivity.class);
        } else {
            return;
        }

        // Each screen opened here receives the same three extras: url, the numeric type and the
        // page title.
        intent.putExtra("url", url);
        intent.putExtra("type", operateAction.getType());
        intent.putExtra("title", operateAction.getPageTitle());

        context.startActivity(intent);
    }

    @Override
    public void register() {
        // Sends the request without showLoading, unlike loadData, then starts listening for
        // connectivity changes. It must be paired with unregister, which the fragment's onDestroy
        // calls.
        dataSource.sendPostRequest(ApiUrl.APP_GET_CATEGORY_DATA_URL.getUrl(), null);

        view.getContext().registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void unregister() {
        // Skipped when the view no longer has a context.
        if (view.getContext() != null) {
            view.getContext().unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Reports the view's elapsed time only while the view is active. In that case the load time
     * update is sent, and the page log is sent as well only when a non-empty oplog uid is stored.
     */
    final void reportDuration() {
        if (view.isActive()) {
            long duration = view.getElapsedTime();

            OplogUploader.updatePageLoadTime(duration, OplogUploader.TYPE_TWO);
            if (!TextUtils.isEmpty(PrefUtils.getString(MApplication.getInstance(), "STORE_OPLOG_COOKIEBEAN_UID", ""))) {
                OplogUploader.sendPageLog(PageType.applist.toString(), duration);
            }
        }
    }
}
