/*
 * Binds a keyword header row: a title and an optional "more" link, whose taps go through
 * HeaderMoreClickListener.
 */
package com.meizu.store.widget.home;

import android.view.View;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.util.StringUtil;

/**
 * 关键字板块：显示标题与“更多”入口
 */
public class HeaderMoreHolder extends BaseHomeViewHolder {
    private TextView titleView;
    private TextView moreView;


    public HeaderMoreHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        moreView = (TextView) itemView.findViewById(R.id.tv_more);
    }

    @Override
    public void bind(HomeSectionBean sectionBean) {
        super.bind(sectionBean);
    }

    @Override
    public void bindWithListener(HomeSectionBean sectionBean, OperateActionListener listener) {
        super.bindWithListener(sectionBean, listener);
        OperateAction action = sectionBean.getMoreOptAction();
        // The title comes from the first item, not from the section, so the item list must hold at
        // least one item.
        titleView.setText(sectionBean.getItemList().get(0).getTitle());
        // The more-action must not be null. The link shows only when its url path is non-empty.
        // Otherwise it is set to GONE, which takes no space and cannot be tapped, so the earlier
        // click listener needs no reset.
        if (StringUtil.isNotEmpty(sectionBean.getMoreOptAction().getUrlPath())) {
            moreView.setVisibility(View.VISIBLE);
            moreView.setOnClickListener(new HeaderMoreClickListener(this,sectionBean, action));
        } else {
            moreView.setVisibility(View.GONE);
        }
    }

}
