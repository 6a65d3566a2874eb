/*
 * Option tile that shows a config item's name and can be disabled or selected. setEnabled dims the
 * whole tile and greys the label, and setSelected passes the selected state on to the label so the
 * label's own selected look can apply.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.product.ProductConfigItemBean;

public class ProductConfigItemView extends RelativeLayout {
    
    private ProductConfigItemBean config;
    
    private TextView label;

    public ProductConfigItemView(Context context, ProductConfigItemBean config) {
        super(context);
        this.config = config;
        initView();
    }
    
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.product_config_item, this, true);
        label = (TextView) findViewById(R.id.itemConfigName);
        label.setText(config.name);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (isEnabled()) {
            setAlpha(1.0f);
            label.setTextColor(getResources().getColor(R.color.black_text2));
        } else {
            // Disabled tiles are drawn at alpha 0.5 with a grey label. Enabling the tile again
            // restores full opacity and the dark label.
            setAlpha(0.5f);
            label.setTextColor(getResources().getColor(R.color.darker_gray));
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        label.setSelected(selected);
    }
    
}
