/*
 * A row view that inflates its own layout and shows one product's image and title. Through
 * ProductItemBinder it is rebound to a new item and listener on each use. Taps go to
 * ProductItemClickListener, which reports them as app_list_lc events on the applist page.
 */
package com.meizu.store.widget.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.util.ImageUtil;

public class HomeProductItemView extends LinearLayout implements ProductItemBinder {
    private ImageView icon;
    private TextView title;

    public HomeProductItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_home_product, this);
        icon = (ImageView) findViewById(R.id.productIcon);
        title = (TextView) findViewById(R.id.productInfo);
    }


    @Override
    public void bindItem(HomeSectionItemBean item, OperateActionListener listener) {
        ImageUtil.loadImage(item.getProductImageUrl(), icon);
        title.setText(item.getTitle());
        // A new click listener replaces the old one on each bind, so a tap always reports the item
        // bound last.
        setOnClickListener(new ProductItemClickListener(this, item, listener));
    }
}
