package com.meizu.store.bean;

import java.io.Serializable;

/**
 * Carries one object, such as the order parameter map, through an Intent extra.
 */
public class SerializableBean implements Serializable {
    private Object ob;

    public Object getOb() {
        return ob;
    }

    public void setOb(Object ob) {
        this.ob = ob;
    }
}
