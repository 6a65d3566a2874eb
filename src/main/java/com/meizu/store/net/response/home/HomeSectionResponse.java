/*
 * Maps one floor. floorType and columnNum shape the layout, name is the heading and items holds
 * the cells. items is null, and columnNum reads as 0, when their keys are missing.
 */
package com.meizu.store.net.response.home;

import java.util.List;

/**
 * One floor of the home or category answer ("categorys"); url and operateType drive its "more"
 * link.
 */
public class HomeSectionResponse {
    private int floorType;
    private int columnNum;
    private String name;
    private int operateType;
    private String url;
    private List<HomeSectionItemResponse> items;

    public int getFloorType() {
        return floorType;
    }

    public int getColumnNum() {
        return columnNum;
    }

    public String getName() {
        return name;
    }

    public int getOperateType() {
        return operateType;
    }

    public String getUrl() {
        return url;
    }

    public List<HomeSectionItemResponse> getItems() {
        return items;
    }
}
