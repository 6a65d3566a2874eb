/*
 * Shows a section as a row of two product views and rebinds them from the item list; each view
 * handles its own taps.
 */
package com.meizu.store.widget.home;

import android.view.View;

import com.meizu.store.R;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.util.LogUtil;

/**
 * 首页板块内容样式
 */
public class ProductPairHolder extends BaseHomeViewHolder {
    private ItemHomeProduct2 product1;
    private ItemHomeProduct2 product2;

    public ProductPairHolder(View itemView) {
        super(itemView);
        product1 = (ItemHomeProduct2) itemView.findViewById(R.id.ll_item1);
        product2 = (ItemHomeProduct2) itemView.findViewById(R.id.ll_item2);
    }

    @Override
    public void bind(HomeSectionBean sectionBean) {
        super.bind(sectionBean);
    }

    @Override
    public void bindWithListener(HomeSectionBean sectionBean, OperateActionListener listener) {
        super.bindWithListener(sectionBean, listener);
        LogUtil.debugTag("VH product", "rebind");
        // Only list sizes one and two are handled. For any other size neither view is touched, and
        // both keep what they showed before.
        if (sectionBean.getItemList().size() == 2) {
            // 两个条目
            product1.bindItem(sectionBean.getItemList().get(0), listener);
            // A one-item bind hides the second view, so a two-item bind on a reused holder must
            // show it again.
            if (product2.getVisibility() == View.INVISIBLE) {
                product2.setVisibility(View.VISIBLE);
            }
            product2.bindItem(sectionBean.getItemList().get(1), listener);
        } else if (sectionBean.getItemList().size() == 1) {
            // 一个条目
            product1.bindItem(sectionBean.getItemList().get(0), listener);
            product2.clear();
            product2.setVisibility(View.INVISIBLE);
        }
    }

}
