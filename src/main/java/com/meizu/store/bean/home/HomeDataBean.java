/*
 * Serializable container for the list of home sections; the setter stores the given list as is,
 * with no copy or null check.
 */
package com.meizu.store.bean.home;

import com.meizu.store.bean.BaseBean;

import java.util.List;

public class HomeDataBean extends BaseBean{
    private List<HomeSectionBean> sectionList;


    public List<HomeSectionBean> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<HomeSectionBean> sectionList) {
        this.sectionList = sectionList;
    }

}
