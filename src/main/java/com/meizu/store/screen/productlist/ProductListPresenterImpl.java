/*
 * Holds the page url and title and binds itself to the view in its constructor. loadData POSTs to
 * the url, and ProductListDataCallback handles the reply. An item click opens DetailActivity with
 * the item's detail request passed as "url".
 */
package com.meizu.store.screen.productlist;

import android.content.Intent;

import com.meizu.store.application.MApplication;
import com.meizu.store.bean.productlist.ProductListDataBean;
import com.meizu.store.bean.productlist.ProductListItemBean;
import com.meizu.store.callback.BaseRequest;
import com.meizu.store.callback.ProductListCallback;
import com.meizu.store.oplog.page.PageType;
import com.meizu.store.screen.detail.DetailActivity;

public class ProductListPresenterImpl implements ProductListPresenter {
    ProductListView view;
    private String title;
    private String url;
    private BaseRequest<ProductListDataBean> loader;

    public ProductListPresenterImpl(String title, String url, ProductListView view) {
        this.title = title;
        this.url = url;
        this.view = view;
        // Binding here gives the fragment its presenter before its onCreateView runs.
        this.view.setPresenter(this);

        // The loader and its callback are set up once, so every loadData call, including retries,
        // reports to the same callback.
        loader = new ProductListCallback(MApplication.getInstance());
        loader.setCallback(new ProductListDataCallback(this));

    }


    @Override
    public void loadData() {
        view.showLoading();
        // The POST goes out with null parameters, and showLoading above stays on until the
        // callback hides it or shows the error.
        loader.sendPostRequest(url, null);
    }

    @Override
    public void onBack() {
        view.finishPage();

    }

    @Override
    public void applyTitle() {
        view.setTitle(title);
    }

    @Override
    public void onItemClick(ProductListItemBean item) {
        Intent intent = new Intent(view.getActivity(), DetailActivity.class);
        // Marks the detail page as opened from the app list page.
        intent.putExtra("from_page", PageType.applist.toString());
        intent.putExtra("url", item.getDetailRequest());
        view.getActivity().startActivity(intent);
    }
}
