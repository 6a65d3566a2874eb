package com.meizu.store.widget.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Zero or negative means no cap. Otherwise the size shrinks and the mode is kept: EXACTLY
        // 800 with maxHeight 500 becomes EXACTLY 500. UNSPECIFIED, as in a scrolling parent,
        // becomes AT_MOST maxHeight.
        if (maxHeight > 0) {
            boolean unspecified = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED;
            super.onMeasure(widthSpec,
                    MeasureSpec.makeMeasureSpec(unspecified ? maxHeight : Math.min(MeasureSpec.getSize(heightSpec),
                            maxHeight),
                            unspecified ? MeasureSpec.AT_MOST : MeasureSpec.getMode(heightSpec)));
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }

    }
}
