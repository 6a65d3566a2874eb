/*
 * id and level read as 0, and name as null, when the JSON omits them.
 */
package com.meizu.store.net.response.detail;

/**
 * One place in an address answer.
 */
public class AddressItemResponse {
    private int id;
    private int level;
    private String name;

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }
}
