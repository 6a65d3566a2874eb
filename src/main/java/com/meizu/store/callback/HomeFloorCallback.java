/*
 * Builds the home page model, but numbers floors separately per type and splits two-column product
 * floors into one section per row. Each category from HomeDataResponse is routed by
 * getFloorType(). Several types share floor number 0, banners and hot floors each get their own
 * counter, and type 5 rows get a third counter. The section list keeps response order and is
 * delivered through notifyDataChanged. A missing category list is reported as a code error rather
 * than as an empty page.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.bean.home.HomeDataBean;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.net.response.home.HomeDataResponse;
import com.meizu.store.net.response.home.HomeSectionResponse;
import com.meizu.store.util.Analytics;
import com.meizu.store.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * com.meizu.store.callback
 */
public class HomeFloorCallback extends BaseRequest<HomeDataBean> {

    /**
     * Tag for the debug line that is logged for each product row.
     */
    private static final String logTag = HomeFloorCallback.class.getSimpleName();

    public HomeFloorCallback(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError volleyError) {
        notifyErrorHappened(ErrorCode.RESPONSE_HTTP_ERROR.getCode(), ErrorCode.RESPONSE_HTTP_ERROR.getMessage());
    }

    @Override
    protected void handleResponse(String json) {
        HomeDataBean homeDataBean;
        if (json != null) {
            try {
                HomeDataResponse response = JsonUtils.fromJson(json, HomeDataResponse.class);
                homeDataBean = new HomeDataBean();
                //对应过的响应类处理，当然你也可以在这里做相应的数据的增删改的操作
                List<HomeSectionBean> sectionBeanList = new ArrayList<>();
                String category = Analytics.CATEGORY_FLOOR_CLICK;
                // Three independent counters, each starting at 1 and advanced only by its own
                // floor type. A page with two banners and one hot floor numbers them banner 1,
                // banner 2 and hot 1.
                int hotFloor = 1, bannerFloor = 1, productRowFloor = 1;
                // A null list is checked here and reported as RESPONSE_CODE_ERROR; it is not
                // iterated.
                if (response.getCategorys() != null) {
                    for (HomeSectionResponse sectionResponse : response.getCategorys()) {
                        // Types 1, 2, 3, 6 and 8, and unlisted types, all get floor 0. Only types
                        // 4, 5 and 7 advance a counter.
                        switch (sectionResponse.getFloorType()) {
                            //头部不关注信息，放在同一个分组
                            case 1:
                            case 2:
                            case 3:
                            case 6:
                            case 8:
                                sectionBeanList.add(new HomeSectionBean(sectionResponse, sectionResponse.getFloorType(), 0, category, sectionResponse.getItems()));
                                break;
                            case 4:
                                // Banners are numbered in the order they appear, and the counter
                                // is increased after use.
                                sectionBeanList.add(new HomeSectionBean(sectionResponse, sectionResponse.getFloorType(), bannerFloor, category, sectionResponse.getItems()));
                                bannerFloor++;
                                break;
                            // 对两列商品处理
                            case 5:
                                // Only two-column floors are split; a type 5 floor with any other
                                // column count adds no section. Items are paired, so 5 items give
                                // sections [0,1], [2,3] and [4], numbered by productRowFloor as 1, 2 and 3. The
                                // last pair may hold a single item.
                                if (sectionResponse.getColumnNum() == 2) {
                                    // j is the column count, held at 2 by the check above, so i
                                    // steps through 0, 2, 4 and so on.
                                    for (int i = 0, j = sectionResponse.getColumnNum(); i < sectionResponse.getItems().size(); i += j) {
                                        // Raw list holding the row's one or two items in their
                                        // original order.
                                        List categoryList = new ArrayList<>();
                                        categoryList.add(sectionResponse.getItems().get(i));
                                        // Guards the odd last item, so that row holds one item
                                        // instead of reading past the end of the list.
                                        if (i + 1 < sectionResponse.getItems().size()) {
                                            categoryList.add(sectionResponse.getItems().get(i + 1));
                                        }
                                        LogUtil.debugTag(logTag, "a: " + productRowFloor);
                                        // Each row section keeps a reference to the whole
                                        // sectionResponse but carries only its own items.
                                        sectionBeanList.add(new HomeSectionBean(sectionResponse, sectionResponse.getFloorType(), productRowFloor, category, categoryList));
                                        productRowFloor++;
                                    }
                                }
                                break;
                            case 7:
                                // Hot floors use their own sequence, separate from banners and
                                // product rows.
                                sectionBeanList.add(new HomeSectionBean(sectionResponse, sectionResponse.getFloorType(), hotFloor, category, sectionResponse.getItems()));
                                hotFloor++;
                                break;
                            default:
                                // Unlisted floor types pass through whole with floor 0, in the
                                // same way as the types grouped at the top of the switch.
                                sectionBeanList.add(new HomeSectionBean(sectionResponse, sectionResponse.getFloorType(), 0, category, sectionResponse.getItems()));
                                break;
                        }

                    }
                    homeDataBean.setSectionList(sectionBeanList);
                    notifyDataChanged(homeDataBean);
                } else {
                    notifyErrorHappened(ErrorCode.RESPONSE_CODE_ERROR.getCode(), ErrorCode.RESPONSE_CODE_ERROR.getMessage());
                }
            } catch (Exception e) {
                // Exceptions raised while parsing or building sections are reported as a format
                // error.
                notifyErrorHappened(ErrorCode.RESPONSE_FORMAT_ERROR.getCode(), ErrorCode.RESPONSE_FORMAT_ERROR.getMessage());
            }
        } else {
            notifyErrorHappened(ErrorCode.RESPONSE_JSON_NULL.getCode(), ErrorCode.RESPONSE_JSON_NULL.getMessage());
        }
    }
}
