/*
 * Operations the home presenter and its callbacks call on the screen: sections, loading, refresh
 * and error states, adapter release, and the one-shot first-load timing pair.
 */
package com.meizu.store.screen.home;

import android.content.Context;

import com.meizu.store.BaseView;
import com.meizu.store.bean.home.HomeSectionBean;

import java.util.List;

public interface HomeView extends BaseView<HomePresenter> {
    void showSections(List<HomeSectionBean> sections);

    boolean isActive();

    void showLoading();

    void hideLoading();

    void stopRefresh();

    void showError();

    void releaseAdapterViews();

    long getElapsedTime();

    boolean consumeFirstLoad();

    Context getContext();
}
