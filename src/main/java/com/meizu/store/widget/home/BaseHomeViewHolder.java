package com.meizu.store.widget.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meizu.store.bean.home.HomeSectionBean;

/**
 * Keeps the section and listener from the last bind. bind updates only the section, so the
 * listener from an earlier bindWithListener stays.
 */
public abstract class BaseHomeViewHolder extends RecyclerView.ViewHolder implements HomeSectionBinder {
    protected HomeSectionBean sectionBean;
    protected OperateActionListener listener;

    public BaseHomeViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void bind(HomeSectionBean bean) {
        this.sectionBean = bean;
    }

    @Override
    public void bindWithListener(HomeSectionBean bean, OperateActionListener listener) {
        this.sectionBean = bean;
        this.listener = listener;
    }

    /**
     * Same as bindWithListener, including any subclass override.
     */
    public void rebind(HomeSectionBean bean, OperateActionListener listener) {
        bindWithListener(bean, listener);
    }
}
