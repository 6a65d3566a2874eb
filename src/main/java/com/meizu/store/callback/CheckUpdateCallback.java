/*
 * Passes the update-check reply through unchanged: the parsed CheckUpdateResponse itself is the
 * delivered data. There is no success-code check, so a body that describes a server-side failure
 * still reaches notifyDataChanged.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.net.response.update.CheckUpdateResponse;
import com.meizu.store.util.LogUtil;

/**
 * com.meizu.store.callback
 */
public class CheckUpdateCallback extends BaseRequest<CheckUpdateResponse> {


    public CheckUpdateCallback(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError volleyError) {
        notifyErrorHappened(ErrorCode.RESPONSE_HTTP_ERROR.getCode(), ErrorCode.RESPONSE_HTTP_ERROR.getMessage());
    }

    @Override
    protected void handleResponse(String json) {
        CheckUpdateResponse response;
        // This logs before the null check, so a null body is logged as "response: null".
        LogUtil.error("response: " + json);
        if (json != null) {
            try {
                response = JsonUtils.fromJson(json, CheckUpdateResponse.class);
                notifyDataChanged(response);
            } catch (Exception e) {
                // A parsing exception during fromJson lands here.
                notifyErrorHappened(ErrorCode.RESPONSE_FORMAT_ERROR.getCode(), ErrorCode.RESPONSE_FORMAT_ERROR.getMessage());
            }
        } else {
            notifyErrorHappened(ErrorCode.RESPONSE_JSON_NULL.getCode(), ErrorCode.RESPONSE_JSON_NULL.getMessage());
        }
    }
}
