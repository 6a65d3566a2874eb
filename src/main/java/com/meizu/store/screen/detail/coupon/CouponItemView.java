/*
 * Builds one coupon row by inflating the item layout into a horizontal linear layout with a grey
 * rounded background, then looks up its text and container views by id.
 */
package com.meizu.store.screen.detail.coupon;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.store.R;

/**
 * Dialog's list item view for coupon item
 */
public class CouponItemView extends LinearLayout {

    private TextView amountView; // 优惠券金额

    private TextView typeView;  // 优惠券类型

    private TextView nameView; // 优惠券名称

    private TextView thresholdView; // 使用门槛

    private TextView periodView; // 使用有效期

    private TextView descriptionView; // 列表商品描述

    private View backgroundView; // 背景View

    public CouponItemView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        // Inflates with this view as the root, so the layout's children attach directly here. The
        // view holder later finds the same ids on this view, and also the check image.
        inflate(getContext(), R.layout.item_coupon, this);

        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.bg_grey_corner);

        amountView = (TextView) findViewById(R.id.amount_text);
        typeView = (TextView) findViewById(R.id.type_text);
        nameView = (TextView) findViewById(R.id.name_text);
        thresholdView = (TextView) findViewById(R.id.threshold_text);
        periodView = (TextView) findViewById(R.id.period_text);
        descriptionView = (TextView) findViewById(R.id.description_text);
        backgroundView = findViewById(R.id.container);
    }



}
