/*
 * ScrollView that can cap its own height with a dimension read from its styled attributes; when a
 * cap is set, onMeasure swaps the parent's height spec for an AT_MOST spec of that size, so short
 * content wraps and longer content scrolls inside the cap.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meizu.store.R;

public class AutoFitScrollView extends ScrollView
{
    /**
     * Cap in pixels; 0 means none, and the one-argument constructor keeps it at 0.
     */
    private float maxHeight = 0F;

    public AutoFitScrollView(Context context)
    {
        super(context);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.AutoFitScrollView);
        // Reads index 0 of the AutoFitScrollView styleable and falls back to 0 when the attribute
        // is absent.
        maxHeight = typedArray.getDimension(0, 0);
        typedArray.recycle();
    }

    public AutoFitScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.AutoFitScrollView);
        maxHeight = typedArray.getDimension(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        // When a dimension is styled, the height is limited to it; the width spec is passed on unchanged
        boolean heightLimited = false;
        int limitSpec = 0;
        // Values of 1px or less count as unset. With a cap of 300, a parent spec of EXACTLY 800
        // becomes AT_MOST 300, so the parent's own limit is not used.
        if (maxHeight > 1.0F)
        {
            limitSpec = MeasureSpec.makeMeasureSpec((int) maxHeight,
                    MeasureSpec.AT_MOST);
            heightLimited = true;
        }
        else
        {
            heightLimited = false;
        };

        int expandSpec;
        if (heightLimited)
            expandSpec = limitSpec;
        else
            expandSpec = heightMeasureSpec;
        // Apply the measure
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
