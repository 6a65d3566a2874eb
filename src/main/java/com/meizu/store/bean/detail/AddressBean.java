/*
 * Holds one level's places; data stays null until set, so readers must allow for null.
 */
package com.meizu.store.bean.detail;

import java.util.List;

/**
 * The places of one address level, in the order the server sent them.
 */
public class AddressBean {
    private List<AddressItemBean> data;

    public List<AddressItemBean> getData() {
        return data;
    }

    public void setData(List<AddressItemBean> data) {
        this.data = data;
    }
}
