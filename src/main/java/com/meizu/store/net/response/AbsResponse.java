/*
 * code has no setter and stays 0 unless the JSON supplies it, so a missing field reads as 0.
 */
package com.meizu.store.net.response;

import java.io.Serializable;

/**
 * The status code every server answer carries. Serializable, so answers can travel in a Bundle.
 */
public class AbsResponse implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }
}
