/*
 * Wraps any object for Serializable transfer; ob itself must also be serializable, or writing the
 * bean fails.
 */
package com.meizu.store.bean;

import java.io.Serializable;

/**
 * Carries one object through an Intent extra; the detail page puts its order parameter map in it.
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
