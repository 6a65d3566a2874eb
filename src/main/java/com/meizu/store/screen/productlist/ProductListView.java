/*
 * Screen operations that the presenter and data callback call on the product list;
 * ProductListFragment implements them. isAlive lets late network callbacks skip a detached screen.
 */
package com.meizu.store.screen.productlist;

import android.app.Activity;

import com.meizu.store.BaseView;
import com.meizu.store.bean.productlist.ProductListItemBean;

import java.util.List;

public interface ProductListView extends BaseView<ProductListPresenter> {

    /**
     * With append false the current rows are replaced; with true the new rows are added after
     * them.
     */
    void showItems(List<ProductListItemBean> datas, boolean append);

    void finishPage();

    Activity getActivity();

    void showLoading();

    void hideLoading();

    void showError();

    void setTitle(String title);

    boolean isAlive();
}
