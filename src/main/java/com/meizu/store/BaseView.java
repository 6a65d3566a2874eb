/*
 * Links a view to its presenter; attachPresenter lets a caller holding an untyped presenter pass
 * it on as T, unchecked.
 */
package com.meizu.store;

/**
 * A screen's view; its presenter hands itself over through setPresenter or attachPresenter.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    @SuppressWarnings("unchecked")
    default void attachPresenter(Object presenter) {
        setPresenter((T) presenter);
    }
}
