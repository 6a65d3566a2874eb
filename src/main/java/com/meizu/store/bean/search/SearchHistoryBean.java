/*
 * getList returns the live list, so callers add and remove words on it directly; it starts as an
 * empty list.
 */
package com.meizu.store.bean.search;

import java.util.ArrayList;

/**
 * Recent search words, newest first, stored as JSON in a preference.
 */
public class SearchHistoryBean {

    private ArrayList<String> list = new ArrayList<>();

    public ArrayList<String> getList() {
        return list;
    }
}
