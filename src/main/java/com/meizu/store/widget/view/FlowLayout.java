/*
 * Vertical layout that wraps added views into horizontal rows no wider than dstWidth. A new row
 * starts when the next view would overflow the current one. Rows are attached to this layout as
 * they are created, so setDstWidth must be called before addItem. With dstWidth 0, every item of
 * nonzero width gets its own row.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FlowLayout extends LinearLayout {
    
    private int dstWidth;
    
    /**
     * Width taken by the views in the current row, in pixels.
     */
    private int usedWidth;
    
    private LinearLayout currentRow;
    
    /**
     * True until the row built in initRow has been attached; the first item that fits there
     * attaches it.
     */
    private boolean firstRow;

    public FlowLayout(Context context) {
        super(context);
        dstWidth = 0;
        usedWidth = 0;
        currentRow = null;
        setOrientation(VERTICAL);
        initRow();
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dstWidth = 0;
        usedWidth = 0;
        currentRow = null;
        setOrientation(VERTICAL);
        initRow();
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dstWidth = 0;
        usedWidth = 0;
        currentRow = null;
        setOrientation(VERTICAL);
        initRow();
    }
    
    private void initRow() {
        currentRow = new LinearLayout(getContext());
        currentRow.setOrientation(LinearLayout.HORIZONTAL);
        firstRow = true;
    }
    
    public void setDstWidth(int dstWidth) {
        this.dstWidth = dstWidth;
    }
    
    public void addItem(View view) {
        // The view is measured first so its width can be compared with the space left in the row.
        view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int width = view.getMeasuredWidth();
        boolean needLayout = false;
        // For example, with dstWidth 300, items 120, 150 and 100 wide put the first two in one row
        // (270 used). The third starts a new row because 270 + 100 exceeds 300.
        if (usedWidth + width > dstWidth) {
            currentRow = new LinearLayout(getContext());
            currentRow.setOrientation(LinearLayout.HORIZONTAL);
            usedWidth = width;
            currentRow.addView(view);
            needLayout = true;
            // The row built in initRow is left unused, so no later item attaches it.
            firstRow = false;
        } else {
            usedWidth += width;
            currentRow.addView(view);
            if (firstRow) {
                needLayout = true;
                firstRow = false;
            }
        }
        if (needLayout) {
            addView(currentRow);
        }
    }
    
}
