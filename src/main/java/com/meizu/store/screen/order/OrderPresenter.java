/*
 * Presenter contract for the order screen: start() loads the page, leave() exits it.
 */
package com.meizu.store.screen.order;

import com.meizu.store.BasePresenter;

public interface OrderPresenter extends BasePresenter {
    @Override
    void start();
    void leave();
}
