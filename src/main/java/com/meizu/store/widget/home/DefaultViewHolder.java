package com.meizu.store.widget.home;

import android.view.View;

import com.meizu.store.bean.home.HomeSectionBean;

/**
 * Fallback holder: it records the section and listener but binds nothing into its view.
 */
public class DefaultViewHolder extends BaseHomeViewHolder {

    public DefaultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind3(HomeSectionBean bean) {
        super.bind3(bean);
    }

    @Override
    public void bind2(HomeSectionBean bean, OperateActionListener listener) {
        super.bind2(bean,listener);
    }
}
