/*
 * Requests the detail screen makes of its presenter: page selection and page changes, back, retry
 * and reload.
 */
package com.meizu.store.screen.detail;

import com.meizu.store.BasePresenter;

public interface DetailPresenter extends BasePresenter {

    void selectPage(DetailPage page);

    void onPageChanged(int position);

    void onBack();

    void retry();

    void reload();
}
