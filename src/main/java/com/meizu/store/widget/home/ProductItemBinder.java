/*
 * Contract for a view that shows one product item and reports its taps.
 */
package com.meizu.store.widget.home;

import com.meizu.store.bean.home.HomeSectionItemBean;

public interface ProductItemBinder {
    void bindItem(HomeSectionItemBean item, OperateActionListener listener);
}
