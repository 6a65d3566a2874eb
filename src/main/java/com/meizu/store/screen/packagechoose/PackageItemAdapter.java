/*
 * Builds one package's list. Position 0 is a header about the main product, and each later
 * position shows a package item from packageItems, shifted by headerCount. The header price comes
 * from the discount item when it has one, else from the product's own price; item quantities are
 * multiplied by buyCount. Rows whose item has several versions get a clickable version box that
 * hands the item to selectListener through VersionClickListener.
 */
package com.meizu.store.screen.packagechoose;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.store.R;
import com.meizu.store.bean.product.PackageItemBean;
import com.meizu.store.bean.product.PackageItemVersion;
import com.meizu.store.net.response.product.ProductDiscountItem;
import com.meizu.store.net.response.product.ProductSpuItem;
import com.meizu.store.util.ImageUtil;
import com.meizu.store.util.NumberUtil;

import java.util.List;

public class PackageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PackageItemBean> packageItems;
    private ProductSpuItem spuItem;
    private String title;
    private int buyCount;
    /**
     * Package-private so VersionClickListener can read it; it may be null, which that listener
     * checks.
     */
    PackageItemSelectListener selectListener;
    /**
     * Number of rows before the first package item; onBindViewHolder and getItemCount shift
     * positions by it.
     */
    private final int headerCount = 1;
    private ProductDiscountItem discountItem;

    public PackageItemAdapter(Context context, List<PackageItemBean> packageItems, ProductSpuItem spuItem,
                              String title, int buyCount, PackageItemSelectListener selectListener,
                              ProductDiscountItem discountItem) {
        this.context = context;
        this.packageItems = packageItems;
        this.spuItem = spuItem;
        this.title = title;
        this.buyCount = buyCount;
        this.selectListener = selectListener;
        this.discountItem = discountItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // getItemViewType returns the position, so only position 0 gets the header layout and
        // every other position an item row.
        if (viewType == 0) {
            View headerView = LayoutInflater.from(context).inflate(R.layout.item_addition_header, parent, false);
            holder = new HeaderViewHolder(this, headerView);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_package_item, parent, false);
            holder = new ItemViewHolder(this, view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.nameText.setText(spuItem.getNames());
            headerViewHolder.titleText.setText(title);
            float price = spuItem.getPrice();
            // The discount wins when it has a price: getPrice() is tried first and getPriceCent()
            // only when that is null, so 12990 cents shows 129.9.
            if (discountItem != null) {
                if (discountItem.getPrice() != null) {
                    price = discountItem.getPrice();
                } else if (discountItem.getPriceCent() != null) {
                    price = discountItem.getPriceCent() * 1.0f / 100;
                }
            }
            headerViewHolder.priceText.setText(context.getString(R.string.rmb_sign) + NumberUtil.formatFloat(price));
            headerViewHolder.countText.setText(context.getString(R.string.product_count) +
                    buyCount);

            // Uses the first product image; an empty image list throws IndexOutOfBoundsException.
            ImageUtil.loadImage(spuItem.getImages().get(0), headerViewHolder.imageView);
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // Position 3 maps to packageItems index 2 because of the single header row.
            PackageItemBean packageItemBean = packageItems.get(position - headerCount);
            PackageItemVersion currentVersion = packageItemBean.selectedVersion;
            ImageUtil.loadImage(currentVersion.images, itemViewHolder.imageView);
            // Shows per-package quantity times buy count, so count 2 with buyCount 3 displays 6.
            itemViewHolder.countText.setText(context.getString(R.string.product_count) + packageItemBean.count * buyCount);
            itemViewHolder.priceText.setText(context.getString(R.string.rmb_sign) + NumberUtil.formatFloat(currentVersion.price));
            itemViewHolder.nameText.setText(packageItemBean.name);
            // With a single version the name is shown read-only and no click listener is attached.
            if (packageItemBean.versionList.size() > 1) {
                itemViewHolder.versionContainer.setVisibility(View.VISIBLE);
                itemViewHolder.singleVersionText.setVisibility(View.GONE);
                itemViewHolder.versionText.setText(currentVersion.name);
                itemViewHolder.versionContainer.setOnClickListener(new VersionClickListener(this, packageItemBean));
            } else {
                itemViewHolder.versionContainer.setVisibility(View.GONE);
                itemViewHolder.singleVersionText.setVisibility(View.VISIBLE);
                itemViewHolder.singleVersionText.setText(currentVersion.name);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the header alone, so one row; three items give four rows.
        return packageItems == null ? headerCount : (packageItems.size() + headerCount);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for a different
        // position, and the viewType 0 check in onCreateViewHolder means position 0.
        return position;
    }
}
