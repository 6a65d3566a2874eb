/*
 * Connects the detail view to a product detail request. The constructor wires the view, the
 * request and its callback, then hands itself to the view. start and retry send the same request
 * for productId. selectPage moves the pager and the tab together, while onPageChanged only updates
 * the tab after the pager has moved itself. reload and onBack both call close on the view.
 */
package com.meizu.store.screen.detail;

import com.meizu.store.application.MApplication;
import com.meizu.store.bean.product.ProductDetailBean;
import com.meizu.store.callback.BaseRequest;
import com.meizu.store.callback.ProductDetailCallback;

/**
 * Drives the product detail screen. It sends the detail request on start and on retry, and maps
 * pager positions to tabs.
 */
public class DetailPresenterImpl implements DetailPresenter {

    /**
     * Package-private, so other classes in this package can reach the view directly.
     */
    DetailView view;
    private String productId;
    private BaseRequest<ProductDetailBean> dataSource;

    public DetailPresenterImpl(DetailView view, String productId) {
        this.view = view;
        this.productId = productId;
        // Passes the application instance rather than a screen.
        dataSource = new ProductDetailCallback(MApplication.getInstance());
        // The callback is set before the view gets the presenter, so any request the view starts
        // through it already has a listener.
        dataSource.setCallback(new DetailDataCallback(this));
        view.setPresenter(this);
    }

    @Override
    public void retry() {
        // Repeats the start request unchanged, so a retry always loads the same productId.
        dataSource.sendPostRequest(productId, null);
    }

    @Override
    public void selectPage(DetailPage which) {
        // Both the pager and the tab are set here, because onPageChanged only updates the tab
        // after the pager moves on its own.
        view.selectPage(which);
        view.setTab(which);
    }

    @Override
    public void onPageChanged(int position) {
        DetailPage p;
        // Positions follow the DetailPage codes: 0 main, 1 picture, 2 params.
        switch (position) {
            case 0:
                p = DetailPage.PAGE_MAIN;
                break;
            case 1:
                p = DetailPage.PAGE_PICTURE;
                break;
            case 2:
                p = DetailPage.PAGE_PARAMS;
                break;
            // An unknown position falls back to the main tab rather than leaving the tab
            // unchanged.
            default:
                p = DetailPage.PAGE_MAIN;
        }
        view.setTab(p);
    }

    @Override
    public void start() {
        dataSource.sendPostRequest(productId, null);
    }

    @Override
    public void reload() {
        view.close();
    }

    @Override
    public void onBack() {
        view.close();
    }

}
