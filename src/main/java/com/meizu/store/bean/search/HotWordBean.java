/*
 * Carries one hot keyword. With no setter or constructor, keyword stays null unless JSON reading
 * fills the field.
 */
package com.meizu.store.bean.search;

/**
 * One hot word from the hot-words reply.
 */
public class HotWordBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
