/*
 * Contract for views that take a section bean, with or without an action listener.
 */
package com.meizu.store.widget.home;

import com.meizu.store.bean.home.HomeSectionBean;

public interface HomeSectionBinder {
    void bind(HomeSectionBean bean);

    void bindWithListener(HomeSectionBean bean, OperateActionListener listener);
}
