/*
 * Binds a navigation row of four fixed entries, each an image and a title inside a clickable
 * container. bindWithListener walks the four slots and picks each slot's views through a switch.
 * It then either fills the slot from the item at the same index or clears it. Taps go through
 * NavigationClickListener, which reads this holder's listener when clicked. Items past the fourth
 * are ignored.
 */
package com.meizu.store.widget.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.util.ImageUtil;
import com.meizu.store.util.LogUtil;

/**
 * 首页板块内容样式
 */
public class NavigationHolder extends BaseHomeViewHolder {
    /**
     * The four slot containers, indexed 0 to 3 in the bind loop; each receives a click listener
     * for its item.
     */
    private View navItem1Container;
    private View navItem2Container;
    private View navItem3Container;
    private View navItem4Container;

    private ImageView navItem1Image;
    private ImageView navItem2Image;
    private ImageView navItem3Image;
    private ImageView navItem4Image;

    private TextView navItem1Title;
    private TextView navItem2Title;
    private TextView navItem3Title;
    private TextView navItem4Title;

    public NavigationHolder(View itemView) {
        super(itemView);
        navItem1Container = itemView.findViewById(R.id.ll_item1);
        navItem2Container = itemView.findViewById(R.id.ll_item2);
        navItem3Container = itemView.findViewById(R.id.ll_item3);
        navItem4Container = itemView.findViewById(R.id.ll_item4);
        navItem1Image = (ImageView) itemView.findViewById(R.id.iv_nav_item1);
        navItem2Image = (ImageView) itemView.findViewById(R.id.iv_nav_item2);
        navItem3Image = (ImageView) itemView.findViewById(R.id.iv_nav_item3);
        navItem4Image = (ImageView) itemView.findViewById(R.id.iv_nav_item4);
        navItem1Title = (TextView) itemView.findViewById(R.id.tv_nav_item1_title);
        navItem2Title = (TextView) itemView.findViewById(R.id.tv_nav_item2_title);
        navItem3Title = (TextView) itemView.findViewById(R.id.tv_nav_item3_title);
        navItem4Title = (TextView) itemView.findViewById(R.id.tv_nav_item4_title);
    }

    @Override
    public void bind(HomeSectionBean sectionBean) {
        super.bind(sectionBean);
    }

    @Override
    public void bindWithListener(HomeSectionBean bean, OperateActionListener listener) {
        super.bindWithListener(bean, listener);
        LogUtil.debugTag("VH nav", "just bind");

        // The fixed count of four matches the slot fields. A list of two items fills slots 0 and 1
        // and clears slots 2 and 3.
        for (int i = 0; i < 4; i++) {
            View container = null;
            ImageView iv = null;
            TextView title = null;
            // Each case fills all three locals; the null starting values would remain only for an
            // index outside 0 to 3, which the loop bound never reaches.
            switch (i) {
                case 0:
                    title = navItem1Title;
                    iv = navItem1Image;
                    container = navItem1Container;
                    break;
                case 1:
                    title = navItem2Title;
                    iv = navItem2Image;
                    container = navItem2Container;
                    break;
                case 2:
                    title = navItem3Title;
                    iv = navItem3Image;
                    container = navItem3Container;
                    break;
                case 3:
                    title = navItem4Title;
                    iv = navItem4Image;
                    container = navItem4Container;
                    break;
            }

            // The list size is read on each pass, so the item list must not be null.
            if (i < bean.getItemList().size()) {
                HomeSectionItemBean item = bean.getItemList().get(i);
                ImageUtil.loadImage(item.getProductImageUrl(), iv);
                if (title != null) {
                    title.setText(item.getTitle());
                }
                if (container != null) {
                    // Every filled slot gets a new click listener bound to this item, replacing
                    // any listener from an earlier bind.
                    container.setOnClickListener(new NavigationClickListener(this, item));
                }
            } else {
                // Cleared slots keep their space but lose their image, text and click handling, so
                // a reused holder neither shows nor opens an item from an earlier bind.
                if (iv != null) {
                    iv.setImageDrawable(null);
                }
                if (title != null) {
                    title.setText("");
                }
                if (container != null) {
                    container.setOnClickListener(null);
                }
            }
        }
    }

}
