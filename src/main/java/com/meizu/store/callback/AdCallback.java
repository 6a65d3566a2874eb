/*
 * Turns the ad endpoint's JSON reply into an AdBean and passes it to notifyDataChanged, or reports
 * an ErrorCode failure through notifyErrorHappened. A Volley failure goes to handleError. A
 * received body goes to handleResponse, which checks for null, parses the body, compares the code
 * with successCode and copies four fields.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.bean.ad.AdBean;
import com.meizu.store.net.response.ad.AdResponse;
import com.meizu.store.util.LogUtil;

/**
 * com.meizu.store.callback
 */
public class AdCallback extends BaseRequest<AdBean> {


    /**
     * Any parsed code other than this value is reported as RESPONSE_CODE_ERROR, and no bean is
     * built.
     */
    private final int successCode = 6000;//成功状态码
    public AdCallback(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError volleyError) {
        // The VolleyError is not inspected, so every transport failure maps to the same HTTP error
        // code.
        notifyErrorHappened(ErrorCode.RESPONSE_HTTP_ERROR.getCode(), ErrorCode.RESPONSE_HTTP_ERROR.getMessage());
    }

    @Override
    protected void handleResponse(String json) {
        AdResponse response;
        if (json != null) {
            try {
                response = JsonUtils.fromJson(json, AdResponse.class);
                // If parsing yields null, the getAdUrl call on the next line throws, and the catch
                // reports a format error.
                LogUtil.errorTag("GetAdNetworkHelper", "response = " + json);
                LogUtil.errorTag("GetAdNetworkHelper", "getAdUrl = " + response.getAdUrl());
                if (response.getCode()==successCode){//6000为成功的code
                    AdBean adBean=new AdBean();
                    adBean.setCode(response.getCode());
                    adBean.setAdUrl(response.getAdUrl());
                    adBean.setRequest(response.getRequest());
                    adBean.setOperateType(response.getOperateType());
                    notifyDataChanged(adBean);
                }else{
                    notifyErrorHappened(ErrorCode.RESPONSE_CODE_ERROR.getCode(), ErrorCode.RESPONSE_CODE_ERROR.getMessage());
                }

            } catch (Exception e) {
                // Parse failures and runtime exceptions in the mapping above share this format
                // error.
                notifyErrorHappened(ErrorCode.RESPONSE_FORMAT_ERROR.getCode(), ErrorCode.RESPONSE_FORMAT_ERROR.getMessage());
            }
        } else {
            notifyErrorHappened(ErrorCode.RESPONSE_JSON_NULL.getCode(), ErrorCode.RESPONSE_JSON_NULL.getMessage());
        }
    }
}
