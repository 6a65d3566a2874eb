package com.meizu.store.widget.home;

import android.support.v7.widget.fs;
import android.view.View;

import com.meizu.store.bean.home.HomeSectionBean;

/**
 * Keeps the section and listener from the last bind. bind3 updates only the section, so the
 * listener from an earlier bind2 stays.
 */
public abstract class BaseHomeViewHolder extends fs implements HomeSectionBinder {
    protected HomeSectionBean sectionBean;
    protected OperateActionListener listener;

    public BaseHomeViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void bind3(HomeSectionBean bean) {
        this.sectionBean = bean;
    }

    @Override
    public void bind2(HomeSectionBean bean, OperateActionListener listener) {
        this.sectionBean = bean;
        this.listener = listener;
    }

    /**
     * Same as bind2, including any subclass override.
     */
    public void rebind(HomeSectionBean bean, OperateActionListener listener) {
        bind2(bean, listener);
    }
}
