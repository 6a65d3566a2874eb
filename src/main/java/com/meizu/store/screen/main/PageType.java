/*
 * Names the three main pages; each code is both the fragment list index and the pager position.
 */
package com.meizu.store.screen.main;

public enum PageType {
    PAGE_HOME(0), PAGE_CATEGORY(1), PAGE_USER(2);

    private final int code;

    PageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
