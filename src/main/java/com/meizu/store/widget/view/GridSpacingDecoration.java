/*
 * Adds spacing between grid cells. Every item gets space above it, every item except the first in
 * its row gets space on its left, and items in the last row also get space below.
 */
package com.meizu.store.widget.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    
    private int spanCount;
    
    private int spacing;
    
    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        // Rows round up: 7 items with spanCount 3 give 3.
        int rowCount = (count + spanCount - 1) / spanCount;
        outRect.top = spacing;
        // 判断是否为当前行的第一个item
        if (position % spanCount == 0) {
            outRect.left = 0;
        } else {
            outRect.left = spacing;
        }
        // 如果为最后一行则设置bottom
        int rowNumber = position / spanCount + 1;
        if (rowNumber == rowCount) {
            outRect.bottom = spacing;
        }
    }
}
