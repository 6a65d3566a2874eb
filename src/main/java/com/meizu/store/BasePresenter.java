/*
 * Lifecycle hooks a presenter may override; each one defaults to doing nothing.
 */
package com.meizu.store;

/**
 * A screen's presenter. Each presenter overrides only the steps it has.
 */
public interface BasePresenter {

    default void start() {
    }

    default void loadData() {
    }

    default void register() {
    }
}
