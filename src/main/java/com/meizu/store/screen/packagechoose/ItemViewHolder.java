/*
 * Holds the views of one package-item row after the header in PackageItemAdapter. When an item has
 * more than one version, the adapter shows versionContainer with versionText; otherwise it hides
 * the container and shows singleVersionText.
 */
package com.meizu.store.screen.packagechoose;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meizu.store.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView nameText;
    TextView priceText;
    TextView countText;
    TextView versionText;
    RelativeLayout versionContainer;
    TextView singleVersionText;
    final PackageItemAdapter adapter;

    public ItemViewHolder(PackageItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = (ImageView) view.findViewById(R.id.iv_package_item);
        nameText = (TextView) view.findViewById(R.id.tv_package_name);
        priceText = (TextView) view.findViewById(R.id.tv_item_price);
        countText = (TextView) view.findViewById(R.id.tv_item_count);

        versionText = (TextView) view.findViewById(R.id.tv_item_version_text);
        // Gets a VersionClickListener from the adapter only in the multi-version case, which
        // forwards the tap to the item select listener.
        versionContainer = (RelativeLayout) view.findViewById(R.id.rl_version_container);
        singleVersionText = (TextView) view.findViewById(R.id.tv_item_single_version);
    }
}
