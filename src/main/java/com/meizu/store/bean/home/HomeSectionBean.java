/*
 * Turns one section response and its item responses into a display model for a home section. The
 * constructor copies the column count and title, builds a "more" OperateAction from the section's
 * operate type and URL, and wraps each item response in a HomeSectionItemBean. Each item gets a
 * position string made from the section floor and the item's 1-based index. The more action and
 * every item action carry the same session id in their action field.
 */
package com.meizu.store.bean.home;

import com.meizu.store.bean.BaseBean;
import com.meizu.store.net.response.home.HomeSectionItemResponse;
import com.meizu.store.net.response.home.HomeSectionResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeSectionBean extends BaseBean {
    /**
     * TYPE_MIN and TYPE_MAX lie just below and just above the type values 1 to 8, so any of those
     * types t satisfies TYPE_MIN < t < TYPE_MAX.
     */
    public static final int TYPE_MIN = 0;
    public static final int TYPE_GALLERY = 1;
    public static final int TYPE_NAV_MENU = 2;
    public static final int TYPE_RECOMMONED = 3;
    public static final int TYPE_BANNER = 4;

    public static final int TYPE_PRODUCT_LIST = 5;

    public static final int TYPE_TITLE = 6;

    public static final int TYPE_HOT_5 = 7;

    public static final int TYPE_BIG_PIC = 8;

    public static final int TYPE_MAX = 9;

    //product列表一行开始的数目
    public static final int PRODUCT_LIST_ROW_SIZE_2 = 2;
    //recommentd模块，一行开始显示的数目
    public static final int RECOMMONED_ROW_SIZE = 3;
    //NavMenu模块，一行显示的数目
    public static final int NAV_MENU_ROW_SIZE = 4;

    private int type;
    private int columnCount;
    private String title;

    private List<HomeSectionItemBean> itemList;

    private int floor;
    private OperateAction moreOptAction;

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HomeSectionItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomeSectionItemBean> itemList) {
        this.itemList = itemList;
    }


    public OperateAction getMoreOptAction() {
        return moreOptAction;
    }

    public void setMoreOptAction(OperateAction moreOptAction) {
        this.moreOptAction = moreOptAction;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }


    public HomeSectionBean(HomeSectionResponse response, int index,int floor,String sessionId,List<HomeSectionItemResponse> items){
        // The caller's index becomes the type as is; nothing here checks it against the TYPE_
        // range.
        type = index;
        columnCount = response.getColumnNum();
        title = response.getName();
        itemList = new ArrayList<>();
        this.floor = floor;//big floor number
        moreOptAction = new OperateAction();
        moreOptAction.setType(response.getOperateType());
        moreOptAction.setUrlPath(response.getUrl());
        // The more action's position is the bare floor number, e.g. floor 3 gives "3", unlike item
        // positions, which start with an underscore.
        moreOptAction.setPosition(String.valueOf(floor));
        moreOptAction.setAction(sessionId);
        moreOptAction.setPageTitle(response.getName());

        int i=0;
        for(HomeSectionItemResponse itemResponse:items){
            String position;
            i++;//small floor number
            // Floor 0 leaves the floor out of the position, so items get "_1", "_2", while floor 3
            // gives "_3_1", "_3_2"; i is incremented before use, so indices start at 1.
            if(floor==0){
                position = "_"+i;
            }else {
                position = "_"+floor+"_"+i;
            }
            HomeSectionItemBean itemBean = new HomeSectionItemBean(itemResponse,position,sessionId);
            itemList.add(itemBean);
        }

    }

}
