/*
 * Holds one coupon row and keeps its child views, found by id, so that binding does not search the
 * layout each time.
 */
package com.meizu.store.screen.detail.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.store.R;

public class CouponViewHolder extends RecyclerView.ViewHolder {

    /**
     * Typed as the row class, so code holding a CouponViewHolder, such as the click listener,
     * passes the row on as a CouponItemView. This field hides the superclass's itemView field of
     * the same name.
     */
    CouponItemView itemView;

    TextView amountText;
    TextView typeText;
    TextView nameText;
    TextView thresholdText;
    TextView periodText;
    TextView descriptionText;
    View backgroundView;
    ImageView checkImage;

    public CouponViewHolder(CouponItemView itemView) {
        super(itemView);

        this.itemView = itemView;

        amountText = (TextView) itemView.findViewById(R.id.amount_text);
        typeText = (TextView) itemView.findViewById(R.id.type_text);
        nameText = (TextView) itemView.findViewById(R.id.name_text);
        thresholdText = (TextView) itemView.findViewById(R.id.threshold_text);
        periodText = (TextView) itemView.findViewById(R.id.period_text);
        descriptionText = (TextView) itemView.findViewById(R.id.description_text);
        backgroundView = itemView.findViewById(R.id.container);
        checkImage = (ImageView) itemView.findViewById(R.id.coupon_checked);
    }

}
