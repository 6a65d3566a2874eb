/*
 * Sends coupon claim requests and tracks the ones in flight by list position, so a second tap on a
 * coupon that is still being claimed is ignored. Each request sends the mall cookie as a header
 * and appends the coupon key to the claim URL. Its CouponReceiveCallback reports to the view and
 * clears the pending entry. detach cancels every pending request and drops the view, after which
 * callbacks no longer reach it.
 */
package com.meizu.store.screen.detail.coupon;

import android.text.TextUtils;
import android.util.SparseArray;

import com.meizu.store.callback.ReceiveCouponRequest;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.config.ParamKey;
import com.meizu.store.net.response.coupon.CouponInfo;
import com.meizu.store.util.CookieUtil;
import com.meizu.store.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Coupons Show Presenter
 */
public class CouponReceivePresenter implements CouponPresenter {

    CouponView view;

    // 所有正在领取的优惠券
    final SparseArray<ReceiveCouponRequest> pendingRequests = new SparseArray<>();

    /**
     * Built once in the constructor with the single cookie entry and sent as the headers of every
     * request.
     */
    private final Map<String, String> params;

    public CouponReceivePresenter(CouponView view) {
        this.view = view;

        // 初始化参数
        params = new HashMap<>();
        params.put(ParamKey.PARAMS_COOKIE.getValue(), CookieUtil.getCookie(ApiUrl.APP_MALL_URL.getUrl()));
    }

    @Override
    public void start() {

    }

    @Override
    public void receiveCoupon(CouponItemView itemView, CouponInfo coupon, int position) {
        if (pendingRequests.get(position) != null) {
            // 如果是正在领取的优惠券，则忽略
            LogUtil.debug(coupon + " is receiving already");
        } else {
            // A null coupon, or one with no key, is rejected before any request is made, so
            // nothing is added to pendingRequests.
            if (coupon == null || TextUtils.isEmpty(coupon.getCouponKey())) {
                LogUtil.error("优惠券信息出错: " + coupon);
                if (view != null) {
                    view.showMessage("优惠券信息出错");
                }
                return;
            }
            ReceiveCouponRequest request = new ReceiveCouponRequest(itemView.getContext());
            pendingRequests.put(position, request);
            request.setCallback(new CouponReceiveCallback(CouponReceivePresenter.this, coupon, position));
            request.sendGetRequestWithHeaders(ApiUrl.APP_RECEIVE_COUPON_URL.getUrl() + coupon.getCouponKey(), null, params);
        }
    }

    @Override
    public void detach() {
        for (int i = 0; i < pendingRequests.size(); i++) {
            ReceiveCouponRequest request = pendingRequests.valueAt(i);
            if (request != null) {
                request.cancel();
            }
        }
        pendingRequests.clear();
        view = null;
    }

}
