/*
 * Hosts the home screen: it builds the section list, pull-to-refresh and search bar, then starts
 * the presenter, which calls back through the HomeView methods here. A presenter must be attached
 * before onCreateView, since that method calls presenter.start(). onCreateView also records a
 * start time and arms a one-shot first-load flag, which the presenter reads for load-time logging.
 * Teardown is split: onDestroyView releases adapter holders through the presenter, and onDestroy
 * unregisters the network receiver.
 */
package com.meizu.store.screen.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.store.R;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.fragment.BaseFragment;
import com.meizu.store.widget.view.LoadingLayout;
import com.meizu.store.widget.view.MHomeTitleBar;

import java.util.List;

public class HomeFragment extends BaseFragment implements HomeView {

    HomePresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HomeSectionAdapter adapter;
    private LoadingLayout loadingLayout;

    private long startTimeMillis;
    /**
     * Set true in onCreateView and cleared by consumeFirstLoad, so at most one load per created
     * view is reported.
     */
    private boolean firstLoad = false;

    @Override
    public void attachPresenter(Object presenter) {
        setPresenter((HomePresenter)presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Start of the window read by getElapsedTime; a start at 1000 ms and a result at 1800 ms
        // gives 800.
        startTimeMillis = System.currentTimeMillis();
        firstLoad = true;
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
        // Created here but only attached to the RecyclerView in showSections, once data arrives.
        adapter = new HomeSectionAdapter(getContext(), new HomeOperateActionListener(this));
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        MHomeTitleBar homeTitleBar = (MHomeTitleBar) view.findViewById(R.id.home_titlebar);
        homeTitleBar.setSearchOnClickListener(new HomeSearchClickListener(this));
        // Comes last so the request's result finds the loading layout, refresh layout and adapter
        // already assigned.
        presenter.start();
        return view;
    }

    @Override
    public boolean isActive() {
        // Callbacks arriving after the fragment is removed see false and skip UI work.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterNetworkReceiver();
    }

    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingLayout.hide();
    }

    @Override
    public void showSections(List<HomeSectionBean> sections) {
        // A null list keeps the current content; a non-null one replaces the sections and attaches
        // the adapter again.
        if (sections != null) {
            adapter.setSections(sections);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showError() {
        loadingLayout.showError(getString(R.string.net_error_tip),
                getString(R.string.load_failed_try_again),
                new HomeRetryClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After super.onDestroyView(), the presenter releases the adapter's tracked holders.
        presenter.onViewDestroyed();
    }

    @Override
    public void releaseAdapterViews() {
        if (adapter != null) {
            adapter.releaseHolders();
        }
    }

    @Override
    public long getElapsedTime() {
        return System.currentTimeMillis() - startTimeMillis;
    }

    @Override
    public boolean consumeFirstLoad() {
        // Returns the flag and clears it, so only the first call after onCreateView yields true.
        boolean firstLoad = this.firstLoad;
        this.firstLoad = false;
        return firstLoad;
    }

    @Override
    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }
}
