/*
 * Passes a tap on a coupon row to the adapter's listener, with the position read from the holder
 * at the moment of the tap. Nothing is passed on while the adapter has no listener.
 */
package com.meizu.store.screen.detail.coupon;

import android.view.View;

import com.meizu.store.net.response.coupon.CouponInfo;

class CouponItemClickListener implements View.OnClickListener {

    final CouponAdapter adapter;
    final CouponViewHolder holder;
    final CouponInfo coupon;

    CouponItemClickListener(CouponAdapter adapter, CouponViewHolder holder, CouponInfo coupon) {
        this.adapter = adapter;
        this.holder = holder;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onCouponClick(holder.itemView, coupon, holder.getAdapterPosition());
        }
    }
}
