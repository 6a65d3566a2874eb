/*
 * Turns a cookie-list reply into a CookieBean whose map goes from each entry's key to a string
 * value. handleResponse accepts the body only when its code equals successCode. It then flattens
 * the data list into that map and notifies. Transport, code, parse and null-body failures are each
 * reported with their own ErrorCode.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.bean.login.CookieBean;
import com.meizu.store.net.response.login.CookieResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * com.meizu.store.callback
 */
public class CookieCallback extends BaseRequest<CookieBean> {

    /**
     * This is compared with the parsed code. Any other value produces RESPONSE_CODE_ERROR, and no
     * map is built.
     */
    private final static int successCode = 200;


    public CookieCallback(Context context) {
        super(context);
    }

    @Override
    protected void handleError(VolleyError volleyError) {
        notifyErrorHappened(ErrorCode.RESPONSE_HTTP_ERROR.getCode(), ErrorCode.RESPONSE_HTTP_ERROR.getMessage());
    }

    @Override
    protected void handleResponse(String json) {
        CookieResponse response;
        if (json != null) {
            try {
                response = JsonUtils.fromJson(json, CookieResponse.class);
                if (response.getCode() == successCode) {//200为成功的code
                    //数组转为Map

                    Map<String, String> map = new HashMap<String, String>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        // Nested objects come back as Maps and are written back out as JSON text,
                        // so the cookie map can store them as strings. A repeated key keeps the
                        // last value, because HashMap.put replaces the earlier one.
                        if (response.getData().get(i).getValue() instanceof Map) {
                            map.put(response.getData().get(i).getKey(), JsonUtils.toJson(response.getData().get(i).getValue()));
                        } else {
                            // A null value throws here, and the whole response is reported as a
                            // format error.
                            map.put(response.getData().get(i).getKey(), response.getData().get(i).getValue().toString());
                        }

                    }
                    CookieBean cookieBean = new CookieBean();
                    cookieBean.setCookies(map);
                    notifyDataChanged(cookieBean);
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
