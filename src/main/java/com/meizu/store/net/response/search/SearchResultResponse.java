/*
 * Adds a tip text, currentPage, totalPages and this page's items to the inherited status code.
 * Comparing currentPage with totalPages tells whether another page exists. Both read 0 when
 * absent, so that check then sees no further page.
 */
package com.meizu.store.net.response.search;

import com.meizu.store.net.response.AbsResponse;
import com.meizu.store.net.response.productlist.ProductListItem;

import java.util.List;

/**
 * Reply of a search: one page of products, the page counters and a tip text.
 */
public class SearchResultResponse extends AbsResponse {

    private String text;

    private int currentPage;

    private int totalPages;

    private List<ProductListItem> items;

    public String getText() {
        return text;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<ProductListItem> getItems() {
        return items;
    }
}
