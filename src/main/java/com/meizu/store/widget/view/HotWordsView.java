/*
 * Lays out search keyword items in at most two horizontal rows. setHotWordsList clears old rows,
 * inflates and measures one item per word, and appends it to the open row while it fits the inner
 * width; otherwise it closes that row and opens the next, stopping once maxRows would be exceeded.
 * Rows become children of this layout only when they close or when the loop ends.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.search.HotWordBean;
import com.meizu.store.util.DensityUtil;

import java.util.List;

public class HotWordsView extends LinearLayout {
    private LayoutInflater inflater;
    private Context context;
    private final int maxRows = 2;
    View.OnClickListener itemClickListener;

    public HotWordsView(Context context) {
        super(context);
        init(context);
    }

    public HotWordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotWordsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setHotWordsList(List<HotWordBean> hotWordsList) {
        removeAllViews();
        // Reads the laid-out width, so this must run after the first layout pass; before it,
        // getWidth() is 0.
        int hotWordsViewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int rows = 1;
        int firstMarginTop = 0;
        // Gap of 8dp between words in a row, and 13dp above every row after the first.
        int marginSpace = DensityUtil.dip2px(8, context);
        int marginTop = DensityUtil.dip2px(13, context);
        // Pixels used by the open row, gaps included.
        int rowWidthCount = 0;
        LinearLayout linearLayout = getLinearLayout();
        // Only the first word of the whole list skips the left gap.
        boolean isFirst = true;
        // Words fill rows from left to right; a word that does not fit starts a new row, up to maxRows
        for (HotWordBean hotWord : hotWordsList) {
            int marginLeft = 0;
            LinearLayout itemView = (LinearLayout) inflater
                    .inflate(R.layout.hot_words_item, null);
            ((TextView) itemView.findViewById(R.id.hot_words_text_view))
                    .setText(hotWord.getKeyword());
            ((TextView) itemView.findViewById(R.id.hot_words_text_view))
                    .setOnClickListener(new HotWordsClickListener(this));

            itemView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int itemViewWidth = itemView.getMeasuredWidth();
            LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            if (isFirst) {
                marginLeft = 0;
                isFirst = false;
            } else {
                marginLeft = marginSpace;
                itemViewWidth += marginSpace;
            }
            linearLayoutParams.setMargins(marginLeft, firstMarginTop, 0, 0);

            // Strict check: with an inner width of 600 and 500 used, a 90px word plus its 8px gap
            // gives 598 and fits, while a 100px word gives 608 and wraps.
            if (itemViewWidth + rowWidthCount < hotWordsViewWidth) {
                linearLayout.addView(itemView, linearLayoutParams);
                rowWidthCount += itemViewWidth;
            } else {
                // rows counts up before the check, so the first overflow opens row 2 and the
                // second makes it 3, which breaks and drops that word and every word after it.
                rows++;
                if (rows <= maxRows) {
                    addView(linearLayout);
                    linearLayout = getLinearLayout();
                    rowWidthCount = itemViewWidth - marginLeft;
                    firstMarginTop = marginTop;
                    // A wrapped word starts its row with no left margin, so its width counts
                    // without the gap, and with a top margin. Later words in that row get the
                    // same top margin through firstMarginTop.
                    linearLayoutParams.setMargins(0, marginTop, 0, 0);
                    linearLayout.addView(itemView, linearLayoutParams);
                } else {
                    break;
                }
            }
        }
        // Adds the last open row, which is an empty row when the list is empty.
        addView(linearLayout);
    }

    /**
     * Each row is a full-width horizontal layout with a white background.
     */
    private LinearLayout getLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(paras);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.bk_white));
        return linearLayout;
    }

    public void setOnItemClickListener(View.OnClickListener onClickListener) {
        this.itemClickListener = onClickListener;
    }
}
