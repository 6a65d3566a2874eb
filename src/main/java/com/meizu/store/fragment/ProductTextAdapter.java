/*
 * Supplies rows for the text detail list from the owning fragment's bean. Each row is looked up in
 * fragment.attrsDetail.textMap by position, not in the params list given to the constructor, so
 * the rows follow whatever bean the fragment holds. The extra last row is a footer that shows the
 * title captured at construction. A bean of type 3 gets indented key/value rows; any other type
 * gets plain rows.
 */
package com.meizu.store.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meizu.store.R;
import com.meizu.store.bean.product.ProductParamBean;

import java.util.List;

class ProductTextAdapter extends RecyclerView.Adapter {

    List<ProductParamBean> params;

    Context context;

    String title;

    final ProductTextDetailFragment fragment;

    public ProductTextAdapter(ProductTextDetailFragment productTextDetailFragment, List params,
                                    Context context, String title) {
        super();
        this.fragment = productTextDetailFragment;
        this.params = params;
        this.context = context;
        this.title = title;
    }

    public ProductTextViewHolder createHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields the three cases below, so onCreateViewHolder never reaches
        // the null return.
        ProductTextViewHolder holder = null;
        switch (viewType) {
            case ProductTextDetailFragment.VIEW_TYPE_PARAM:
                holder = new ProductTextViewHolder(this, LayoutInflater.from(context).inflate(R.layout.product_soccer_params_item, parent, false));
                break;
            case ProductTextDetailFragment.VIEW_TYPE_NORMAL:
                holder = new ProductTextViewHolder(this, LayoutInflater.from(context).inflate(R.layout.product_soccer_text_item, parent, false));
                break;
            case ProductTextDetailFragment.VIEW_TYPE_FOOTER:
                holder = new ProductTextViewHolder(this, LayoutInflater.from(context).inflate(R.layout.product_soccer_text_footer, parent, false));
                break;
        }
        return holder;
    }

    public void bindHolder(ProductTextViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == ProductTextDetailFragment.VIEW_TYPE_FOOTER) {
            // The footer fills only the value view with the title; keyText is left as the layout
            // has it.
            holder.valueText.setText(title);
        } else if (viewType == ProductTextDetailFragment.VIEW_TYPE_PARAM) {
            ProductParamBean param = fragment.attrsDetail.textMap.get(position);
            // Param rows put four spaces in front of both key and value as indentation.
            holder.keyText.setText("    " + param.key);
            holder.valueText.setText("    " + param.value);
        } else {
            ProductParamBean param = fragment.attrsDetail.textMap.get(position);
            holder.keyText.setText(param.key);
            String value = param.value;
            // Each @^^@ marker in the value becomes a line break, so "a@^^@b" is shown on two
            // lines.
            value = value.replace("@^^@", "\n");
            holder.valueText.setText(value);
        }

    }

    @Override
    public int getItemCount() {
        // For example, 4 params give 5 rows, with positions 0 to 3 as params and 4 as the footer.
        // With no bean or no text map there are 0 rows.
        return fragment.attrsDetail == null || fragment.attrsDetail.textMap == null ? 0 : fragment.attrsDetail.textMap.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first, so the last row is a footer whatever the bean type. For
        // example, a type-3 bean with 2 params makes positions 0 and 1 param rows and position 2
        // the footer.
        if (getItemCount() - 1 == position) {
            return ProductTextDetailFragment.VIEW_TYPE_FOOTER;
        } else if (fragment.attrsDetail.type == 3) {
            return ProductTextDetailFragment.VIEW_TYPE_PARAM;
        }
        return ProductTextDetailFragment.VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindHolder((ProductTextViewHolder) holder, position);
    }
}
