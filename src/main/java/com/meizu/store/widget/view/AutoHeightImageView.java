/*
 * ImageView that sets its own layout height so the image keeps its aspect ratio at the current
 * width. setImageDrawable scales to the full screen width. Once the view has been laid out,
 * setImageBitmap scales to the view's real width and replaces that height. Both then request a new
 * layout.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meizu.store.util.LogUtil;

public class AutoHeightImageView extends ImageView {
    
    public AutoHeightImageView(Context context) {
        super(context);
    }
    
    public AutoHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AutoHeightImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    public void setImageBitmap(Bitmap bm) {
        LogUtil.info("==============setImageBitmap==============" + bm);
        super.setImageBitmap(bm);
        // Before the first layout pass getWidth is 0, so the height set by setImageDrawable, from
        // the screen width, stays.
        if (bm != null && getWidth() > 0) {
            int bw = bm.getWidth();
            int bh = bm.getHeight();
            int w = getWidth();
            int h = getHeight();
            // For example, a 400 by 300 bitmap in a 1080 px wide view gives scaleW 2.7 and a
            // height of 810.
            float scaleW = (float) w / bw;
            // The int cast truncates, so the height can come out up to one pixel short.
            int resizeHeight = (int) (bh * scaleW);
            LogUtil.info("bw:" + bw);
            LogUtil.info("bh:" + bh);
            LogUtil.info("w:" + w);
            LogUtil.info("h:" + h);
            LogUtil.info("scaleW:" + scaleW);
            LogUtil.info("resizeHeight:" + resizeHeight);
            // The layout params are changed in place, and the change only takes effect through the
            // requestLayout that follows.
            getLayoutParams().height = resizeHeight;
            requestLayout();
        }
    }
    
    @Override
    public void setImageDrawable(Drawable drawable) {
        LogUtil.info("==============setImageDrawable==============" + drawable);
        super.setImageDrawable(drawable);
        // Inflating with a source calls this before the view has layout params.
        if (drawable != null && getLayoutParams() != null) {
            int bw = drawable.getIntrinsicWidth();
            int bh = drawable.getIntrinsicHeight();
            // The screen width, not the view's width, is used here, so the height suits a
            // full-width view. For example, a 720 by 360 drawable on a 1080 px screen gives scaleW
            // 1.5 and a height of 540.
            int w = getResources().getDisplayMetrics().widthPixels;
            int h = getHeight();
            float scaleW = (float) w / bw;
            int resizeHeight = (int) (bh * scaleW);
            LogUtil.info("bw:" + bw);
            LogUtil.info("bh:" + bh);
            LogUtil.info("w:" + w);
            LogUtil.info("h:" + h);
            LogUtil.info("scaleW:" + scaleW);
            LogUtil.info("resizeHeight:" + resizeHeight);
            getLayoutParams().height = resizeHeight;
            requestLayout();
        }
    }
    
}
