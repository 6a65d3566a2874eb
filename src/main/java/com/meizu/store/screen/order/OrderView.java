/*
 * View contract the order presenter drives; ProductOrderFragment implements it over a web view
 * that loads or posts order URLs and closes its activity.
 */
package com.meizu.store.screen.order;

import android.app.Activity;
import android.content.Context;

import com.meizu.store.BaseView;

public interface OrderView extends BaseView<OrderPresenter> {
    Activity getHostActivity();

    void postUrl(String url, byte[] postData);

    void loadPage(String url, String paramsStr);

    void showConfirmDialog();

    boolean isActive();

    void finish();

    Context getContext();
}
