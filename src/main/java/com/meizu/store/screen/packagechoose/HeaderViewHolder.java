/*
 * Holds the views of the first row of a package list, which PackageItemAdapter fills with the main
 * product's image, name, price, buy count and package title.
 */
package com.meizu.store.screen.packagechoose;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.store.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder{
    ImageView imageView;
    TextView nameText;
    TextView priceText;
    TextView countText;
    TextView titleText;
    final PackageItemAdapter adapter;
    public HeaderViewHolder(PackageItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = (ImageView) view.findViewById(R.id.iv_package_item);
        // The package title goes into the tv_package_name view, while nameText below shows the
        // product name in tv_item_single_version.
        titleText = (TextView) view.findViewById(R.id.tv_package_name);
        nameText = (TextView) view.findViewById(R.id.tv_item_single_version);
        priceText = (TextView) view.findViewById(R.id.tv_item_price);
        countText = (TextView) view.findViewById(R.id.tv_item_count);
    }
}
