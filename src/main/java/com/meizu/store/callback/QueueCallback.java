/*
 * Wraps a queue status reply into a QueueBean that carries the server's success flag, error code
 * and message alongside its data. The listener therefore decides what a failed queue result means.
 * Transport failures are silently dropped by handleError.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.bean.detail.QueueBean;
import com.meizu.store.net.response.detail.QueueResponse;

/**
 * com.meizu.store.callback
 */
public class QueueCallback extends BaseRequest<QueueBean> {


    public QueueCallback(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError volleyError) {
        //请求失败时不通知
    }

    @Override
    protected void handleResponse(String json) {
        QueueBean queueBean;
        if (json != null) {
            try {
                // There is no isSuccess() check, so a body with success set to false is still
                // delivered through notifyDataChanged.
                QueueResponse response = JsonUtils.fromJson(json, QueueResponse.class);
                queueBean = new QueueBean();
                queueBean.setData(response.getData());
                queueBean.setErrorCode(response.getErrorCode());
                queueBean.setSuccess(response.isSuccess());
                queueBean.setErrorMsg(response.getErrorMsg());
                notifyDataChanged(queueBean);
            } catch (Exception e) {
                // Parse exceptions are still reported, unlike transport failures.
                notifyErrorHappened(ErrorCode.RESPONSE_FORMAT_ERROR.getCode(), ErrorCode.RESPONSE_FORMAT_ERROR.getMessage());
            }
        } else {
            notifyErrorHappened(ErrorCode.RESPONSE_JSON_NULL.getCode(), ErrorCode.RESPONSE_JSON_NULL.getMessage());
        }
    }
}
