/*
 * Builds a product configuration picker. populate clears the view, then for each configuration
 * group adds a title and a FlowLayout, fills that FlowLayout with one ProductConfigItemView per
 * item, stores each view back on its item bean, and gives each view a click listener built from
 * this layout, the group, the item and a package tag.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.product.ProductConfigBean;
import com.meizu.store.bean.product.ProductConfigItemBean;
import com.meizu.store.util.DensityUtil;

import java.util.List;

public class ProductConfigLayout extends LinearLayout {
    ProductConfigListener itemClickListener;

    public ProductConfigLayout(Context context) {
        super(context);
    }

    public ProductConfigLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductConfigLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void populate(List<ProductConfigBean> dataList) {
        removeAllViews();
        // Declared once per call, so a tag set in a package group is still held for items of
        // groups that follow it.
        String currentSelectedPackage = "";
        for (ProductConfigBean productConfigBean : dataList) {
            addView(createGroupTitle(productConfigBean.name));
            FlowLayout flowLayout = createFlowLayout();
            addView(flowLayout);
            // Counted from 1: it grows before use, so the third item of a package group gets the
            // tag _set_3.
            int index = 0;
            for (ProductConfigItemBean productConfigItemBean : productConfigBean.configItemBeanList) {
                ProductConfigItemView productConfigItemView = new ProductConfigItemView(
                        getContext(), productConfigItemBean);
                productConfigItemView.setLayoutParams(new ViewGroup.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                flowLayout.addItem(productConfigItemView);
                productConfigItemBean.setItemView(productConfigItemView);
                index++;
                if (ProductConfigBean.PACKAGE_ID.equals(productConfigBean.id)) {
                    currentSelectedPackage = "_set_" + index;
                }
                // The listener gets the tag's value at this moment, not later changes.
                productConfigItemView
                        .setOnClickListener(new ProductConfigItemClickListener(this,
                                productConfigBean,
                                currentSelectedPackage,
                                productConfigItemBean));
            }
        }
    }

    private TextView createGroupTitle(String title) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 15dp above each group title, with 11sp gray text centered vertically.
        linearLayoutParams.setMargins(0, DensityUtil.dip2px(15, getContext()), 0, 0);
        textView.setLayoutParams(linearLayoutParams);
        textView.setTextColor(getResources().getColor(R.color.txt_color_secondary_gray));
        textView.setTextSize(11);
        textView.setText(title);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    private FlowLayout createFlowLayout() {
        FlowLayout flowLayout = new FlowLayout(getContext());
        // Twice the 10dp value, one per side; if dip2px(10) returns 30 on a 1080px-wide display,
        // the FlowLayout is given 1020.
        int padding = DensityUtil.dip2px(10, getContext()) * 2;
        // Uses the full display width, not this view's width, so the value holds only when the
        // picker spans the screen less that padding.
        int width = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth() - padding;
        flowLayout.setDstWidth(width);
        return flowLayout;
    }

    public void setItemClickListener(ProductConfigListener productConfigListener) {
        this.itemClickListener = productConfigListener;
    }
}
