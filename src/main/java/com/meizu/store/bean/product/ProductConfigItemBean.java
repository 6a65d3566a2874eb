/*
 * State of one config option: enable and selected flags whose setters also push the new value to a
 * weakly held ProductConfigItemView, if one was set and has not been collected.
 */
package com.meizu.store.bean.product;

import com.meizu.store.bean.BaseBean;
import com.meizu.store.widget.view.ProductConfigItemView;

import java.lang.ref.WeakReference;

public class ProductConfigItemBean extends BaseBean{
    public int id;
    public String name;
    public String order;
    public String imageColor;

    private boolean enable;
    private boolean isSelected;
    /**
     * Held weakly, so this bean does not keep the view alive.
     */
    private WeakReference<ProductConfigItemView> itemView;


    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if( itemView != null && itemView.get() != null ) {
            itemView.get().setEnabled(enable);
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        if( itemView != null && itemView.get() != null ) {
            itemView.get().setSelected(isSelected);
        }
    }

    /**
     * Throws NullPointerException if setItemView was never called, and returns null once the view
     * has been collected.
     */
    public ProductConfigItemView getItemView() {
        return itemView.get();
    }

    public void setItemView(ProductConfigItemView v) {
        itemView = new WeakReference<ProductConfigItemView>(v);
    }

}
