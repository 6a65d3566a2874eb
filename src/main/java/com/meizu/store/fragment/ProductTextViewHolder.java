/*
 * Holds one row of the text detail list and looks up its key, value and container views once, when
 * the row is created. findViewById returns null for views a layout lacks, so callers touch only
 * the views their row type binds.
 */
package com.meizu.store.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.store.R;

class ProductTextViewHolder extends RecyclerView.ViewHolder {
    final ProductTextAdapter adapter;

    TextView keyText;

    TextView valueText;

    LinearLayout container;

    public ProductTextViewHolder(ProductTextAdapter productTextAdapter, View itemView) {
        super(itemView);
        this.adapter = productTextAdapter;
        keyText = (TextView) itemView.findViewById(R.id.soccerParamKeyText);
        valueText = (TextView) itemView.findViewById(R.id.soccerParamValueText);
        container = (LinearLayout) itemView.findViewById(R.id.soccer_param_container);
    }
}
