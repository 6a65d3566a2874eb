/*
 * Maps a sale status reply into a SaleStatusBean with active status, shelve time, stock status and
 * timestamp, delivered only when isSuccess() is true. Transport failures are ignored by
 * handleError. A false flag, parse errors and a null body are still reported.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.bean.detail.SaleStatusBean;
import com.meizu.store.net.response.detail.SaleStatusResponse;

/**
 * com.meizu.store.callback
 */
public class SaleStatusCallback extends BaseRequest<SaleStatusBean> {


    public SaleStatusCallback(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError volleyError) {
        //请求失败时不通知
    }

    @Override
    protected void handleResponse(String json) {
        SaleStatusResponse response;
        if (json != null) {
            try {
                response = JsonUtils.fromJson(json, SaleStatusResponse.class);
                if (response.isSuccess()) {
                    SaleStatusBean saleStatusBean = new SaleStatusBean();
                    // A success body with null data throws here and is reported as a format error.
                    saleStatusBean.setActiveStatus(response.getData().getActiveStatus());
                    saleStatusBean.setShelveTime(response.getData().getShelveTime());
                    saleStatusBean.setStockStatus(response.getData().getStockStatus());
                    saleStatusBean.setTimestamp(response.getData().getTimestamp());
                    notifyDataChanged(saleStatusBean);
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
