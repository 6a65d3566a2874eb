/*
 * Adds one list of home sections, categorys, to AbsResponse; it is kept by reference with no copy
 * or null check, so an absent list stays null.
 */
package com.meizu.store.net.response.home;

import com.meizu.store.net.response.AbsResponse;

import java.util.List;

public class HomeDataResponse extends AbsResponse{
    private List<HomeSectionResponse> categorys;

    public List<HomeSectionResponse> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<HomeSectionResponse> categorys) {
        this.categorys = categorys;
    }
}
