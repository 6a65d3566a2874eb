/*
 * Turns a coupon response body into a ReceiveCouponResponse and reports it, mapping each failure
 * to an ErrorCode. Any Volley error becomes RESPONSE_HTTP_ERROR, a null body becomes
 * RESPONSE_JSON_NULL, and any exception while parsing becomes RESPONSE_FORMAT_ERROR.
 */
package com.meizu.store.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.meizu.store.net.response.coupon.ReceiveCouponResponse;
import com.meizu.store.util.LogUtil;

public class ReceiveCouponRequest extends BaseRequest<ReceiveCouponResponse>{

   public ReceiveCouponRequest(Context context) {
      super(context);
   }
   @Override
   protected void handleError(VolleyError volleyError) {
      // The VolleyError's details are dropped, so callers only see the fixed HTTP error code and
      // message.
      notifyErrorHappened(ErrorCode.RESPONSE_HTTP_ERROR.getCode(), ErrorCode.RESPONSE_HTTP_ERROR.getMessage());
   }

   @Override
   protected void handleResponse(String response) {
      LogUtil.error("response: "+response);
      if (response != null) {
         try {
            ReceiveCouponResponse couponResponse = this.gson.fromJson(response, ReceiveCouponResponse.class);
            notifyDataChanged(couponResponse);
         } catch (Exception e) {
            notifyErrorHappened(ErrorCode.RESPONSE_FORMAT_ERROR.getCode(), ErrorCode.RESPONSE_FORMAT_ERROR.getMessage());
         }
      } else {
         notifyErrorHappened(ErrorCode.RESPONSE_JSON_NULL.getCode(), ErrorCode.RESPONSE_JSON_NULL.getMessage());
      }
   }
}
