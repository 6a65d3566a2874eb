/*
 * What the detail presenter can do to its screen: switch page or tab, close, check activity,
 * change loading states, and show the loaded product detail.
 */
package com.meizu.store.screen.detail;

import com.meizu.store.BaseView;
import com.meizu.store.bean.product.ProductDetailBean;

public interface DetailView extends BaseView<DetailPresenter> {

    void selectPage(DetailPage page);

    void setTab(DetailPage page);

    void close();

    boolean isActive();

    void showLoading();

    void showContent();

    void showError();

    void showEmpty();

    void showDetail(ProductDetailBean productDetail);
}
