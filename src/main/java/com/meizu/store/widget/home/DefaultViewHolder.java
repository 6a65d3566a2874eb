/*
 * Plain home holder whose binds only record the section and listener in the base class; it updates
 * no views.
 */
package com.meizu.store.widget.home;

import android.view.View;

import com.meizu.store.bean.home.HomeSectionBean;

public class DefaultViewHolder extends BaseHomeViewHolder {

    public DefaultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(HomeSectionBean bean) {
        super.bind(bean);
    }

    @Override
    public void bindWithListener(HomeSectionBean bean, OperateActionListener listener) {
        super.bindWithListener(bean,listener);
    }
}
