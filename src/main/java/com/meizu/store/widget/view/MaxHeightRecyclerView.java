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
        // Zero or negative means no cap. The mode is kept and only the size shrinks: EXACTLY 800
        // with maxHeight 500 becomes EXACTLY 500, while an UNSPECIFIED size of 0 stays 0.
        if (maxHeight > 0) {
            super.onMeasure(widthSpec,
                    MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightSpec),
                            maxHeight),
                            MeasureSpec.getMode(heightSpec)));
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }

    }
}
