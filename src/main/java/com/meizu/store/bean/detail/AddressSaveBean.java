/*
 * Wraps one map from Integer keys to AddressItemBean entries, with a plain getter and setter.
 */
package com.meizu.store.bean.detail;

import java.util.Map;

public class AddressSaveBean {

    private Map<Integer, AddressItemBean> data;

    public Map<Integer, AddressItemBean> getData() {
        return data;
    }

    public void setData(Map<Integer, AddressItemBean> data) {
        this.data = data;
    }
}
