/*
 * Plain holder of one place; level tells which of the four address slots the id belongs to, and it
 * stays 0 when never set.
 */
package com.meizu.store.bean.detail;

/**
 * One place of the address picker. Level 1 to 4 is province, city, district and street.
 */
public class AddressItemBean {
    private int id;
    private int level;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
