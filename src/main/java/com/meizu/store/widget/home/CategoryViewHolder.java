/*
 * Lays out a home section as a title row followed by a grid of product cells, three per row, all
 * built in code inside one vertical container. bind clears the container and rebuilds everything:
 * either a plain title, or a title with a more link wired to MoreClickListener, then rows of
 * HomeProductItemView cells, with filler views completing the last row. bindWithListener keeps
 * those views and rebinds each product cell to its item and the new listener, so it depends on an
 * earlier bind with the same item list.
 */
package com.meizu.store.widget.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.util.DensityUtil;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.StringUtil;

import java.util.List;

/**
 * Title row followed by a grid of three columns. bind builds all views; bindWithListener only rebinds items
 * into the cells already built.
 */
public class CategoryViewHolder extends BaseHomeViewHolder {

    private final int columnCount;
    private Context context;
    /**
     * Vertical parent of all rows; after bind, child 0 is the title and each later child is one
     * row of cells.
     */
    private LinearLayout container;

    public CategoryViewHolder(final View itemView) {
        super(itemView);
        // Must stay equal to the literal 3 used in bind, or bindWithListener maps items to the wrong cells.
        this.columnCount = 3;
        this.context=itemView.getContext();
        container = (LinearLayout) itemView.findViewById(R.id.bo);
    }

    @Override
    public void bindWithListener(HomeSectionBean bean, OperateActionListener listener) {
        super.bindWithListener(bean, listener);
        LogUtil.debugTag("VH category", "rebind");
        // row 0 is the title, item rows start at 1
        for (int i = 1; i < container.getChildCount(); i++) {
            // Item index is columnCount*(i-1)+j, e.g. row 2, column 1 gives 3*1+1=4. The item list
            // must match the one bind built from.
            ViewGroup row = (ViewGroup) container.getChildAt(i);
            // Filler cells are plain Views, so the instanceof check skips them and no index past
            // the item list is read for them.
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) instanceof HomeProductItemView) {
                    ((HomeProductItemView) row.getChildAt(j)).bindItem(
                            bean.getItemList().get((columnCount * (i-1) + j)), this.listener);
                }
            }
        }
    }

    @Override
    public void bind(HomeSectionBean bean) {
        // Row currently being filled; null until the first cell, then replaced after every third
        // cell.
        LinearLayout baseLayout = null;
        super.bind(bean);
        LogUtil.debugTag("VH category", "initview");
        final int gap = DensityUtil.dpToPx(8, context);
        final int padding = DensityUtil.dpToPx(12, context);
        // Old rows are discarded; each bind rebuilds the whole grid.
        container.removeAllViews();
        // A non-empty URL path on the more action selects a title row with a tappable more link;
        // otherwise a single full-width title is added.
        if (StringUtil.isNotEmpty(bean.getMoreOptAction().getUrlPath())) {
            LinearLayout titleFullScreenLayout = new LinearLayout(context);
            LinearLayout.LayoutParams titleParams = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                    .LayoutParams.WRAP_CONTENT);
            titleFullScreenLayout.setOrientation(LinearLayout.HORIZONTAL);
            titleFullScreenLayout.setLayoutParams(titleParams);

            TextView titleTextView = new TextView(context);
            titleTextView.setSingleLine(true);
            // valueOf with "END" gives TruncateAt.END, so a long title ends in an ellipsis on its
            // single line.
            titleTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            titleTextView.setText(bean.getTitle());
            titleTextView.setTextColor(context.getResources().getColor(R.color.sw));
            titleTextView.setTextSize(15);
            titleTextView.setGravity(Gravity.CENTER_VERTICAL);
            titleTextView.setBackgroundResource(R.color.ib);
            titleTextView.setPadding(padding, 0, padding, 0);

            // Width 0 with weight 1 lets the title take the space the wrap-content more link
            // leaves; both are 48dp tall with the same top gap.
            LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(0,
                    DensityUtil.dpToPx(48, context));
            titleTextParams.weight = 1;
            titleTextParams.setMargins(0, gap, 0, 0);
            titleTextView.setPadding(padding, 0, padding, 0);
            titleTextView.setLayoutParams(titleTextParams);
            titleFullScreenLayout.addView(titleTextView);

            TextView titleMoreTextView = new TextView(context);
            titleMoreTextView.setSingleLine(true);
            titleMoreTextView.setText(R.string.bk);
            titleMoreTextView.setBackgroundResource(R.color.ib);
            titleMoreTextView.setGravity(Gravity.CENTER_VERTICAL);
            titleMoreTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context
                    .getResources().getDrawable(R.drawable.ng), null);
            LinearLayout.LayoutParams titleMoreParams = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    DensityUtil.dpToPx(48, context));
            titleMoreParams.setMargins(0, gap, 0, 0);
            titleMoreTextView.setLayoutParams(titleMoreParams);

            titleFullScreenLayout.addView(titleMoreTextView);
            OperateAction operateAction = bean.getMoreOptAction();
            // The click listener keeps this holder, so a tap uses whatever listener the holder has
            // at that moment.
            titleMoreTextView.setOnClickListener(new MoreClickListener(this, bean, operateAction));

            container.addView(titleFullScreenLayout);
        } else {
            TextView titleTextView = new TextView(context);
            titleTextView.setSingleLine(true);
            titleTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            titleTextView.setText(bean.getTitle());
            titleTextView.setTextColor(context.getResources().getColor(R.color.sw));
            titleTextView.setTextSize(15);
            titleTextView.setGravity(Gravity.CENTER_VERTICAL);
            titleTextView.setBackgroundResource(R.color.ib);
            titleTextView.setPadding(padding, 0, padding, 0);

            LinearLayout.LayoutParams titleTextParams = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dpToPx(48, context));
            titleTextParams.setMargins(0, gap, 0, 0);
            titleTextView.setLayoutParams(titleTextParams);
            container.addView(titleTextView);
        }
        final List<HomeSectionItemBean> itemList = bean.getItemList();
        int showItemCount = itemList.size();
        // pad the cell count up to a full last row
        if (showItemCount % 3 > 0) {
            // Example: 7 items give 7 % 3 = 1, so (7 / 3 + 1) * 3 = 9 cells, two of them fillers;
            // 6 items stay at 6, and 0 items add no rows.
            showItemCount = (showItemCount / 3 + 1) * 3;
        }

        // One params object is shared by every cell and filler: width 0 with weight 1 splits each
        // row into three equal cells, each 100dp tall.
        LinearLayout.LayoutParams cellParams = new LinearLayout
                .LayoutParams(0, DensityUtil.dpToPx(100, context));
        cellParams.weight = 1;

        for (int i = 0; i < showItemCount; i++) {
            if (i < itemList.size()) {
                HomeSectionItemBean item = itemList.get(i);
                HomeProductItemView cellLayout = new HomeProductItemView(context);
                cellLayout.setLayoutParams(cellParams);
                // Uses the listener stored by the last bindWithListener, which is null if none has
                // run yet.
                cellLayout.bindItem(item, listener);

                // A new row starts at the first cell and after every third, that is at i = 0, 3,
                // 6.
                if (baseLayout == null || baseLayout.getChildCount() >= 3) {
                    LinearLayout.LayoutParams baseParams = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Only the last row gets a bottom gap: with 9 cells, the row started at i = 6
                    // meets 6 >= 9 - 3.
                    if (i >= showItemCount - 3) {
                        baseParams.setMargins(0, 0, 0, gap);
                    } else {
                        baseParams.setMargins(0, 0, 0, 0);
                    }
                    baseLayout = new LinearLayout(context);
                    baseLayout.setLayoutParams(baseParams);
                    baseLayout.setOrientation(LinearLayout.HORIZONTAL);
                    container.addView(baseLayout);
                }
                baseLayout.addView(cellLayout);
            } else {
                // Fillers occur only when the item count is not a multiple of three, so at least
                // one item exists and baseLayout is already the last row here.
                View emptyCell = new View(context);
                emptyCell.setBackgroundColor(context.getResources().getColor(R.color.ib));
                emptyCell.setLayoutParams(cellParams);
                baseLayout.addView(emptyCell);
            }
        }
    }
}
