/*
 * Callback for tab page selection, with constants for the first two page indices.
 */
package com.meizu.store.screen.detail.product;

public interface ProductTabListener {

    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;

    void onTabSelected(int page);
}
