/*
 * Maps a fast-arrival reply into a FastArrivalBean with arrival date, status and pay time, and
 * notifies only when isSuccess() is true. Volley failures become RESPONSE_HTTP_ERROR and a false
 * success flag becomes RESPONSE_CODE_ERROR. Parse errors become RESPONSE_FORMAT_ERROR, and a null
 * body becomes RESPONSE_JSON_NULL.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.bean.detail.FastArrivalBean;
import com.meizu.store.net.response.detail.FastArrivalResponse;

/**
 * com.meizu.store.callback
 */
public class FastArrivalCallback extends BaseRequest<FastArrivalBean> {


    public FastArrivalCallback(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError volleyError) {
        notifyErrorHappened(ErrorCode.RESPONSE_HTTP_ERROR.getCode(), ErrorCode.RESPONSE_HTTP_ERROR.getMessage());
    }

    @Override
    protected void handleResponse(String json) {
        FastArrivalResponse response;
        if (json != null) {
            try {
                response = JsonUtils.fromJson(json, FastArrivalResponse.class);
                if (response.isSuccess()) {
                    FastArrivalBean fastArrivalBean = new FastArrivalBean();
                    // getData() is read again for each field. A null data object throws into the
                    // catch, so a success body without data is reported as a format error.
                    fastArrivalBean.setArrivalDate(response.getData().getArrivalDate());
                    fastArrivalBean.setFastArrivalStatus(response.getData().getFastArrivalStatus());
                    fastArrivalBean.setPayTime(response.getData().getPayTime());
                    notifyDataChanged(fastArrivalBean);
                } else {
                    notifyErrorHappened(ErrorCode.RESPONSE_CODE_ERROR.getCode(), ErrorCode.RESPONSE_CODE_ERROR.getMessage());
                }
            } catch (Exception e) {
                notifyErrorHappened(ErrorCode.RESPONSE_FORMAT_ERROR.getCode(), ErrorCode.RESPONSE_FORMAT_ERROR.getMessage());
            }
        } else {
            notifyErrorHappened(ErrorCode.RESPONSE_JSON_NULL.getCode(), ErrorCode.RESPONSE_JSON_NULL.getMessage());
        }
    }
}
