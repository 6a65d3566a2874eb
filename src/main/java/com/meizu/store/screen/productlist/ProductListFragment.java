/*
 * Shows products in a two-column grid, with a loading/error layout and an action bar, and carries
 * out the view calls of the presenter and the data callback. setPresenter must be called before
 * onCreateView, because initViews calls presenter.loadData and applyTitle. The items list is the
 * one handed to the adapter, and showItems changes it in place.
 */
package com.meizu.store.screen.productlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.store.R;
import com.meizu.store.adapter.ProductListAdapter;
import com.meizu.store.adapter.ProductListItemClickListener;
import com.meizu.store.bean.productlist.ProductListItemBean;
import com.meizu.store.fragment.BaseFragment;
import com.meizu.store.util.DensityUtil;
import com.meizu.store.util.StringUtil;
import com.meizu.store.widget.view.GridSpacingDecoration;
import com.meizu.store.widget.view.LoadingLayout;
import com.meizu.store.widget.view.MActionBar;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends BaseFragment implements ProductListItemClickListener, ProductListView {
    private RecyclerView recyclerView;
    private ProductListAdapter adapter;
    private ArrayList<ProductListItemBean> items;
    private MActionBar actionBar;
    private LoadingLayout loadingLayout;
    ProductListPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);

        // Order matters: the adapter must exist before initViews sets it, and the views must be
        // found before initListeners uses recyclerView and actionBar.
        initAdapter();
        initViews(view);
        initListeners();
        return view;
    }

    private void initAdapter() {
        items = new ArrayList<>();
        adapter = new ProductListAdapter(getContext(), this);
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rvList);
        // The span count of 2 matches the 2 passed to GridSpacingDecoration. The 4 dp spacing is
        // converted to pixels for this screen's density.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, DensityUtil.dip2px(4, getContext())));

        actionBar = (MActionBar) view.findViewById(R.id.action_bar);
        loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
        // loadData calls showLoading, so this must come after loadingLayout is assigned just
        // above.
        presenter.loadData();
        presenter.applyTitle();
    }

    private void initListeners() {
        // The adapter starts with the empty list until the first response arrives.
        adapter.setData(items, false);
        recyclerView.addOnScrollListener(new ProductListScrollListener(this));
        // Back icon click goes to BackClickListener, then presenter.onBack, then finishPage, which
        // finishes the activity.
        actionBar.setLeft(R.mipmap.ic_action_back, null, new BackClickListener(this), null);
    }


    @Override
    public void finishPage() {
        getActivity().finish();
    }

    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void setTitle(String title) {
        if (StringUtil.isNotEmpty(title)) {
            actionBar.getTvTitleLeft().setText(title);
        }
    }

    @Override
    public void hideLoading() {
        loadingLayout.hide();
    }

    @Override
    public void showError() {
        // The retry button calls presenter.loadData again, which shows loading and reposts the
        // request.
        loadingLayout.showError(getString(R.string.str_wifi_hint), getString(R.string.global_refresh), new RetryClickListener(this));
    }

    @Override
    public boolean isAlive() {
        // isAdded is false once the fragment is detached, which tells late callbacks to skip view
        // updates.
        return isAdded();
    }

    @Override
    public void showItems(final List<ProductListItemBean> datas, boolean append) {
        // With append false the old rows are cleared, so the new data replaces them instead of
        // being added below.
        if (!append) {
            items.clear();
        }
        items.addAll(datas);
        if (adapter != null) {
            adapter.setData(items, false);
            adapter.notifyDataSetChanged();
        }
    }

    public void setPresenter(ProductListPresenter presenter){
        this.presenter = presenter;
    }


    @Override
    public void onItemClick(ProductListItemBean item) {
        presenter.onItemClick(item);
    }

}
