/*
 * Web-based order screen that implements OrderView on top of the inherited webView, actionBar and
 * confirmDialog. Once its view exists it installs the back arrow and calls presenter.start(),
 * which feeds the order URL and query into loadPage(). setPresenter must run before onViewCreated,
 * or start() throws on a null presenter.
 */
package com.meizu.store.screen.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meizu.store.R;
import com.meizu.store.fragment.BaseWebPluginFragment;

public class ProductOrderFragment extends BaseWebPluginFragment implements OrderView {
    OrderPresenter presenter;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionBar.setLeft(R.drawable.action_back, null, new OrderBackListener(this), getContext().getString(R.string.title_order));

        // Starts loading right after the view is created, so webView exists when loadPage() is
        // called back.
        presenter.start();
    }

    @Override
    public boolean isActive() {
        return !getActivity().isFinishing();
    }

    @Override
    public void showConfirmDialog() {
        confirmDialog.show(getString(R.string.order_no), getString(R.string.tip_yes), new OrderConfirmListener(this));
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        webView.postUrl(url, postData);
    }

    @Override
    public void loadPage(String url, String paramsStr) {
        String targetUrl;
        // Joins with '?' only for a non-empty query: url u with a=1& becomes u?a=1&, while null or
        // empty leaves u unchanged.
        if (!TextUtils.isEmpty(paramsStr)) {
            targetUrl = url + "?" + paramsStr;
        } else {
            targetUrl = url;
        }
        webView.loadUrl(targetUrl);
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void setPresenter(OrderPresenter presenter) {
        this.presenter = presenter;
    }
}
