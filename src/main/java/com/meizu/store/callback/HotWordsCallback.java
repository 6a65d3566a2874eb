package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.net.response.search.HotWordsResponse;

/**
 * com.meizu.store.callback
 */
public class HotWordsCallback extends BaseRequest<HotWordsResponse> {


    public HotWordsCallback(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError volleyError) {
        notifyErrorHappened(ErrorCode.RESPONSE_HTTP_ERROR.getCode(), ErrorCode.RESPONSE_HTTP_ERROR.getMessage());
    }

    @Override
    protected void handleResponse(String json) {
        if (json != null) {
            try {
                HotWordsResponse response = JsonUtils.fromJson(json, HotWordsResponse.class);
                // A null parse result is reported as RESPONSE_CODE_ERROR. Otherwise the response
                // goes to listeners unchanged, with no success-code check.
                if (response != null) {
                    notifyDataChanged(response);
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
