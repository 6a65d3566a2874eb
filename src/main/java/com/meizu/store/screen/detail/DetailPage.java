/*
 * getCode returns each tab's fixed int code, so a tab can be turned back into a pager position.
 */
package com.meizu.store.screen.detail;

/**
 * Each code equals the pager position that DetailPresenterImpl.onPageChanged maps to it.
 */
public enum DetailPage {

    PAGE_MAIN(0),
    PAGE_PICTURE(1),
    PAGE_PARAMS(2);

    private final int code;

    DetailPage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
