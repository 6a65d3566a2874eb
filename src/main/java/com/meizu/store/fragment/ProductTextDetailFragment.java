/*
 * Shows a product's text attributes as a RecyclerView list built by ProductTextAdapter. The
 * adapter is created in onCreateView if a bean with a text map is already stored, or later in
 * setAttrsDetail once the fragment is added. A ProductTextScrollListener keeps scrollOffset
 * current for getScrollOffset.
 */
package com.meizu.store.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.store.R;
import com.meizu.store.bean.product.ProductAttrsDetailBean;

public class ProductTextDetailFragment extends BaseProductDetailFragment {
    /**
     * View types shared with ProductTextAdapter, which picks one per row and inflates the matching
     * layout.
     */
    static final int VIEW_TYPE_NORMAL = 1;

    static final int VIEW_TYPE_FOOTER = 2;

    static final int VIEW_TYPE_PARAM = 3;

    private ProductTextAdapter adapter = null;
    private RecyclerView recyclerView;

    /**
     * Running sum of vertical scroll deltas written by ProductTextScrollListener; scrolling down
     * 120 px and then up 20 px leaves 100.
     */
    int scrollOffset = 0;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View convertView = inflater.inflate(R.layout.football_detail_text_info, container, false);
        recyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (attrsDetail != null && attrsDetail.textMap != null) {
            adapter = new ProductTextAdapter(this, attrsDetail.textMap, getContext(), pageTitle);
            recyclerView.setAdapter(adapter);
        }
        // Added even when there is no adapter, so the offset is tracked once rows appear.
        recyclerView.addOnScrollListener(new ProductTextScrollListener(this));

        return convertView;

    }

    @Override
    public void setAttrsDetail(ProductAttrsDetailBean attrsDetail) {
        super.setAttrsDetail(attrsDetail);
        // The adapter is created only once. Later beans are picked up because rows read the
        // fragment's current attrsDetail, and the adapter is told of each.
        if (isAdded() && attrsDetail != null && attrsDetail.textMap != null) {
            if (adapter == null) {
                adapter = new ProductTextAdapter(this, attrsDetail.textMap, getContext(), pageTitle);
                recyclerView.setAdapter(adapter);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getScrollOffset() {
        return scrollOffset;
    }

}
