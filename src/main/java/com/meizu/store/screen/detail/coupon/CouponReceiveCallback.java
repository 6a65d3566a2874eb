/*
 * Handles the reply to one coupon claim and keeps the coupon and list position it was sent for. A
 * reply counts as success only when the response says so and carries code 2000. Any other reply,
 * or a network failure, goes to onReceiveFail. The view is skipped once the presenter has
 * detached, and in every case the pending entry for the position is removed so the coupon can be
 * tapped again.
 */
package com.meizu.store.screen.detail.coupon;

import com.meizu.store.callback.ResponseListener;
import com.meizu.store.net.response.coupon.CouponInfo;
import com.meizu.store.net.response.coupon.ReceiveCouponResponse;

class CouponReceiveCallback implements ResponseListener<ReceiveCouponResponse> {

    final CouponReceivePresenter presenter;
    final CouponInfo info;
    final int position;

    CouponReceiveCallback(CouponReceivePresenter presenter, CouponInfo info, int position) {
        this.presenter = presenter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onSuccess(ReceiveCouponResponse data) {
        if (presenter.view != null) {
            if (data.isSuccess() && 2000 == data.getCode()) {
                presenter.view.onReceiveSuccess(info, position);
            } else {
                presenter.view.onReceiveFail(info, position, data.getCode(), data.getErrorMsg());
            }
        }
        presenter.pendingRequests.remove(position);
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onReceiveFail(info, position, Integer.parseInt(errorCode), "网络请求失败!");
        }
        presenter.pendingRequests.remove(position);
    }
}
