/*
 * Binds a list of products to recycled grid cells and reports taps to the ProductClickListener
 * fixed at construction. Callers load data with addProducts and then call refresh, while
 * clearProducts empties and redraws in one step. Each bind looks the product up by position in the
 * adapter's own list.
 */
package com.meizu.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.productlist.ProductListItemBean;
import com.meizu.store.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Product grid cells (image, title, price). It keeps its own copy of the products given to it, so
 * callers may hand in the same list again after changing it.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {

    private final LayoutInflater inflater;

    private final ProductClickListener listener;

    /**
     * addProducts changes this list without notifying, so until refresh runs the rows shown and
     * getItemCount can disagree.
     */
    private final List<ProductListItemBean> products = new ArrayList<>();

    public ProductAdapter(Context context, ProductClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * append false replaces the products, true adds them at the end. Call refresh to redraw.
     */
    public void addProducts(List<ProductListItemBean> data, boolean append) {
        if (!append) {
            products.clear();
        }
        // With append false the clear runs first, so a null data leaves the list empty before
        // addAll throws; an empty data just clears or keeps the products.
        products.addAll(data);
    }

    public void clearProducts() {
        products.clear();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(inflater.inflate(R.layout.item_product_list_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        // Final so the click listener below reports the product bound now, not whatever later sits
        // at this position.
        final ProductListItemBean bean = products.get(position);
        ImageUtil.loadImage(bean.getImgUrl(), holder.imageView);
        holder.titleText.setText(bean.getTitle());
        holder.priceText.setText(bean.getPrice());
        // Set on every bind, so a recycled cell's listener always points at its current product.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView titleText;
        final TextView priceText;

        ProductHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.product_image);
            titleText = (TextView) itemView.findViewById(R.id.product_title);
            priceText = (TextView) itemView.findViewById(R.id.product_price);
        }
    }
}
