/*
 * Turns a sign-in token reply into a TokenBean holding the access token, token type, refresh
 * token, scope, open id and expiry. The presence of the access token is the only success test. A
 * missing access token is reported as a code error, and the method returns before building the
 * bean.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.bean.login.TokenBean;
import com.meizu.store.net.response.login.FlymeTokenResponse;

/**
 * com.meizu.store.callback
 */
public class TokenCallback extends BaseRequest<TokenBean> {


    public TokenCallback(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError volleyError) {
        notifyErrorHappened(ErrorCode.RESPONSE_HTTP_ERROR.getCode(), ErrorCode.RESPONSE_HTTP_ERROR.getMessage());
    }

    @Override
    protected void handleResponse(String json) {
        FlymeTokenResponse response;
        if (json != null) {
            try {
                response = JsonUtils.fromJson(json, FlymeTokenResponse.class);
                // An error body lacking the access token is a failed sign-in. Snake-case response
                // fields map one for one onto camel-case setters.
                if (response.getAccess_token() == null) {
                    notifyErrorHappened(ErrorCode.RESPONSE_CODE_ERROR.getCode(), ErrorCode.RESPONSE_CODE_ERROR.getMessage());
                    // Returning here keeps the error path from also building and delivering a
                    // bean.
                    return;
                }
                TokenBean tokenBean = new TokenBean();
                tokenBean.setAccessToken(response.getAccess_token());
                // The remaining fields are copied as they are, even when null; only the access
                // token is required.
                tokenBean.setTokenType(response.getToken_type());
                tokenBean.setRefreshToken(response.getRefresh_token());
                tokenBean.setScope(response.getScope());
                tokenBean.setOpenId(response.getOpen_id());
                tokenBean.setExpiresIn(response.getExpires_in());
                notifyDataChanged(tokenBean);
            } catch (Exception e) {
                notifyErrorHappened(ErrorCode.RESPONSE_FORMAT_ERROR.getCode(), ErrorCode.RESPONSE_FORMAT_ERROR.getMessage());
            }
        } else {
            notifyErrorHappened(ErrorCode.RESPONSE_JSON_NULL.getCode(), ErrorCode.RESPONSE_JSON_NULL.getMessage());
        }
    }
}
