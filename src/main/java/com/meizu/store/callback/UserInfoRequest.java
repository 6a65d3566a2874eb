/*
 * Parses a user info JSON body, checks its code field, and reports only the nickname and icon URL
 * as a UserInfoBean.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.bean.login.UserInfoBean;
import com.meizu.store.net.response.login.FlymeUserInfoResponse;
import com.meizu.store.util.LogUtil;

/**
 * Requests the user info from Flyme.
 */
public class UserInfoRequest extends BaseRequest<UserInfoBean> {

    /**
     * Compared with the code field inside the response body, not with the HTTP status.
     */
    private final int successCode = 200;

    public UserInfoRequest(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError error) {

    }

    @Override
    protected void handleResponse(String response) {
        if (response != null) {
            try {
                FlymeUserInfoResponse flymeResponse = this.gson.fromJson(response, FlymeUserInfoResponse.class);
                // Any code other than 200 is reported as RESPONSE_CODE_ERROR, without the body's
                // own message.
                if (flymeResponse.getCode() == successCode) {
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean.setNickName(flymeResponse.getValue().getNickname());
                    userInfoBean.setIconUrl(flymeResponse.getValue().getIcon());
                    this.notifyDataChanged(userInfoBean);
                } else {
                    this.notifyErrorHappened(ErrorCode.RESPONSE_CODE_ERROR.getCode(), ErrorCode.RESPONSE_CODE_ERROR.getMessage());
                }
            } catch (Exception e) {
                // Catches parse failures, and also the NullPointerException thrown if getValue()
                // returns null; both are reported as RESPONSE_FORMAT_ERROR after the raw body is
                // logged.
                LogUtil.error(response);
                this.notifyErrorHappened(ErrorCode.RESPONSE_FORMAT_ERROR.getCode(), ErrorCode.RESPONSE_FORMAT_ERROR.getMessage());
            }
        } else {
            this.notifyErrorHappened(ErrorCode.RESPONSE_JSON_NULL.getCode(), ErrorCode.RESPONSE_JSON_NULL.getMessage());
        }
    }
}
