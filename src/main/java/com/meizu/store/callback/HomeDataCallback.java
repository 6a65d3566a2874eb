/*
 * Builds the home page model. Each category in the parsed HomeDataResponse becomes one
 * HomeSectionBean, tagged with its floor type, a running floor number and the floor-click
 * analytics category. There is no success-flag check: any body that parses is delivered. Failures
 * map to the HTTP, format or null-body error codes.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.bean.home.HomeDataBean;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.net.response.home.HomeDataResponse;
import com.meizu.store.net.response.home.HomeSectionResponse;
import com.meizu.store.util.Analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * com.meizu.store.callback
 */
public class HomeDataCallback extends BaseRequest<HomeDataBean> {


    public HomeDataCallback(Context context) {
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
                // All sections share this analytics category; only the floor number differs
                // between them.
                String category = Analytics.CATEGORY_FLOOR_CLICK;
                // Floors are numbered from 1 in response order. The counter is increased before
                // use, so three categories get 1, 2 and 3.
                int floor = 0;
                // A null category list throws here and is reported as a format error, not as an
                // empty page.
                for (HomeSectionResponse sectionResponse : response.getCategorys()) {
                    floor++;
                    sectionBeanList.add(new HomeSectionBean(sectionResponse, sectionResponse.getFloorType(), floor, category, sectionResponse.getItems()));
                }
                homeDataBean.setSectionList(sectionBeanList);
                notifyDataChanged(homeDataBean);

            } catch (Exception e) {
                notifyErrorHappened(ErrorCode.RESPONSE_FORMAT_ERROR.getCode(), ErrorCode.RESPONSE_FORMAT_ERROR.getMessage());
            }
        } else {
            notifyErrorHappened(ErrorCode.RESPONSE_JSON_NULL.getCode(), ErrorCode.RESPONSE_JSON_NULL.getMessage());
        }
    }
}
