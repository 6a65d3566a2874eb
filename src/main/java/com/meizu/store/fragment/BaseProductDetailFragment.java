/*
 * Shared state for product detail pages: an attributes bean and a page title set from outside,
 * with getTitle giving null when no bean is set. Subclasses report their current vertical scroll
 * position.
 */
package com.meizu.store.fragment;

import com.meizu.store.bean.product.ProductAttrsDetailBean;

public abstract class BaseProductDetailFragment extends BaseFragment {

    public ProductAttrsDetailBean getAttrsDetail() {
        return attrsDetail;
    }

    public void setAttrsDetail(ProductAttrsDetailBean attrsDetail) {
        this.attrsDetail = attrsDetail;
    }

    protected ProductAttrsDetailBean attrsDetail;

    protected String pageTitle;

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getTitle() {
        return null == this.attrsDetail ? null : this.attrsDetail.title;
    }

    public abstract int getScrollOffset();
}
