/*
 * Category screen fragment that acts as the view for a CategoryPresenter. The presenter must be
 * attached through attachPresenter or setPresenter before onCreateView. onCreateView builds the
 * title bar, list and loading layout, then calls register to start the first request, and
 * onDestroy undoes that registration. Presenter callbacks switch the loading layout between
 * loading, content and error, and hand sections to the adapter.
 */
package com.meizu.store.screen.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class CategoryFragment extends BaseFragment implements CategoryView {

    CategoryPresenter presenter;

    private LoadingLayout loadingLayout;
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    /**
     * Set when the view is created; getElapsedTime measures from here to give the load duration
     * the presenter reports.
     */
    private long startTime;

    @Override
    public void attachPresenter(Object presenter) {
        this.presenter = (CategoryPresenter) presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        ((MHomeTitleBar) view.findViewById(R.id.title_bar)).setTitleImage(null);
        ((MHomeTitleBar) view.findViewById(R.id.title_bar)).setSearchOnClickListener(new SearchClickListener(this));

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false));

        adapter = new CategoryAdapter(getContext(), new SectionActionListener(this));

        loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_view);

        // Called only after the views and adapter exist, since register starts the request whose
        // callback uses them.
        presenter.register();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with register in onCreateView and removes the network receiver it added.
        presenter.unregister();
    }

    @Override
    public boolean isActive() {
        // Active only while the fragment is added, so callbacks arriving after it is detached
        // leave the views alone.
        return isAdded();
    }

    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void showContent() {
        loadingLayout.hide();
    }

    @Override
    public void showError() {
        loadingLayout.showError(getString(R.string.page_error_title),
                getString(R.string.page_error_subtitle),
                new RetryClickListener(this));
    }

    @Override
    public void showSections(List<HomeSectionBean> sections) {
        // A null list leaves the current content unchanged. The adapter is attached only here,
        // once it has data.
        if (sections != null) {
            adapter.showSections(sections);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public long getElapsedTime() {
        // Milliseconds since onCreateView; for example, a start at 1000 and a call at 1850 give
        // 850.
        return System.currentTimeMillis() - startTime;
    }

    public void setPresenter(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

}
