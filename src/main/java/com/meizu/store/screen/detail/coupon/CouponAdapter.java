/*
 * Binds a list of coupons to rows in a recycler list and keeps a claimed flag for each position.
 * Each bound row gets a click listener that passes the row, its coupon and its current position to
 * the listener set on the adapter. A claim is recorded through markClaimed, which redraws only
 * that row so its check icon changes.
 */
package com.meizu.store.screen.detail.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.store.R;
import com.meizu.store.net.response.coupon.CouponInfo;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponViewHolder> {

    private List<CouponInfo> coupons;

    /**
     * Holds one flag per coupon, indexed by list position and sized once from the list given to
     * the constructor; it stays null when that list is null.
     */
    private boolean[] claimed;

    /**
     * CouponItemClickListener reads this field directly and does nothing while it is null.
     */
    OnCouponClickListener listener;

    public CouponAdapter(List<CouponInfo> coupons) {
        this.coupons = coupons;
        if (coupons != null) {
            claimed = new boolean[coupons.size()];
        }
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CouponItemView itemView = new CouponItemView(parent.getContext());

        return new CouponViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        CouponInfo coupon = coupons.get(position);

        holder.amountText.setText(context.getResources().getString(R.string.coupon_unit) + coupon.getReductionQuota());
        // Types 1 and 2 each get their own text color, label and rounded background, and any other
        // type gets black text, a hidden label and no background. Every branch sets all three so
        // that a recycled holder never keeps the styling of the coupon it showed before.
        switch (coupon.getCouponType()) {
            case 1:
                holder.amountText.setTextColor(context.getResources().getColor(R.color.color_orange));
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText("(单品券)");
                holder.typeText.setTextColor(context.getResources().getColor(R.color.color_orange));
                holder.backgroundView.setBackgroundResource(R.drawable.bg_oranges_corner);
                break;
            case 2:
                holder.amountText.setTextColor(context.getResources().getColor(R.color.color_red));
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText("(多品券)");
                holder.typeText.setTextColor(context.getResources().getColor(R.color.color_red));
                holder.backgroundView.setBackgroundResource(R.drawable.bg_red_corner);
                break;
            default:
                holder.amountText.setTextColor(context.getResources().getColor(R.color.black_text));
                holder.typeText.setVisibility(View.GONE);
                holder.backgroundView.setBackgroundResource(0);
                break;
        }

        holder.nameText.setText(coupon.getCouponName());

        holder.thresholdText.setText(String.format(context.getString(R.string.use_below), coupon.getConsumptionQuota()));

        holder.periodText.setText(String.format(context.getString(R.string.coupon_period), coupon.getPeriodString()));

        holder.descriptionText.setText(String.format(context.getString(R.string.follow_use), coupon.getAppliableDesc()));

        holder.backgroundView.setOnClickListener(new CouponItemClickListener(CouponAdapter.this, holder, coupon));

        // The icon follows the flag at the holder's current adapter position, which markClaimed
        // sets.
        holder.checkImage.setImageResource(claimed[holder.getAdapterPosition()] ? R.drawable.ic_checked : R.drawable.ic_normal);
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    public void markClaimed(int position) {
        // Positions out of range are ignored, so with 3 coupons only positions 0 to 2 change
        // anything.
        if (position >= 0 && position < claimed.length) {
            claimed[position] = true;
            notifyItemChanged(position);
        }
    }
}
