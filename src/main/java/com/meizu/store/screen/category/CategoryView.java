/*
 * Operations the category presenter calls on its view: an activity check, loading, content and
 * error states, section display, elapsed load time and a Context.
 */
package com.meizu.store.screen.category;

import android.content.Context;

import com.meizu.store.BaseView;
import com.meizu.store.bean.home.HomeSectionBean;

import java.util.List;

public interface CategoryView extends BaseView<CategoryPresenter> {

    boolean isActive();

    void showLoading();

    void showContent();

    void showError();

    void showSections(List<HomeSectionBean> sections);

    long getElapsedTime();

    Context getContext();

}
