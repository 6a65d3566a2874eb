/*
 * data is null when its key is absent, so check both success and data before iterating.
 */
package com.meizu.store.net.response.detail;

import java.util.List;

/**
 * Answer of the address level and child queries.
 */
public class AddressResponse {
    private boolean success;
    private List<AddressItemResponse> data;

    public boolean isSuccess() {
        return success;
    }

    public List<AddressItemResponse> getData() {
        return data;
    }
}
