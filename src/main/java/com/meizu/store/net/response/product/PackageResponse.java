/*
 * Maps one package: id, name, float price and profits, an available flag, and items, whose strings
 * each name a PackageItem. available reads false when absent, so a package without that key counts
 * as unavailable.
 */
package com.meizu.store.net.response.product;

import java.util.List;

/**
 * One package of the detail answer, a value of frontJson.packageMap keyed by its id. items are
 * keys into frontJson.packageItems.
 */
public class PackageResponse {
    private int id;
    private String name;
    private float price;
    private float profits;
    private boolean available;
    private List<String> items;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public float getProfits() {
        return profits;
    }

    public boolean isAvailable() {
        return available;
    }

    public List<String> getItems() {
        return items;
    }
}
