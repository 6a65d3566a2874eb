/*
 * Binds a recommendation section: a title, an optional "more" link, and three image slots filled
 * from the first three items. The more link uses RecommendMoreClickListener and each filled image
 * uses RecommendItemClickListener. Both read this holder's listener when tapped.
 */
package com.meizu.store.widget.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.util.ImageUtil;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.StringUtil;

/**
 * 首页板块内容样式
 */
public class RecommendHolder extends BaseHomeViewHolder {
    private TextView titleView;
    private TextView moreView;
    private ImageView recommendImage1;
    private ImageView recommendImage2;
    private ImageView recommendImage3;


    public RecommendHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        moreView = (TextView) itemView.findViewById(R.id.tv_more);
        recommendImage1 = (ImageView) itemView.findViewById(R.id.iv_item1_image);
        recommendImage2 = (ImageView) itemView.findViewById(R.id.iv_item2_image);
        recommendImage3 = (ImageView) itemView.findViewById(R.id.iv_item3_image);
    }

    @Override
    public void bind(HomeSectionBean sectionBean) {
        super.bind(sectionBean);
    }

    @Override
    public void bindWithListener(HomeSectionBean sectionBean, OperateActionListener listener) {
        super.bindWithListener(sectionBean, listener);
        LogUtil.debugTag("VH recommend", "rebind");
        titleView.setText(sectionBean.getTitle());
        // The more-action must not be null. The link shows only when its url path is non-empty;
        // otherwise it is set to GONE, which also makes it untappable.
        if (StringUtil.isNotEmpty(sectionBean.getMoreOptAction().getUrlPath())) {
            moreView.setVisibility(View.VISIBLE);
            OperateAction action = sectionBean.getMoreOptAction();
            moreView.setOnClickListener(new RecommendMoreClickListener(this, action));
        } else {
            moreView.setVisibility(View.GONE);
        }

        // The three slots match the three image fields. With one item, slot 0 is filled and slots
        // 1 and 2 are cleared.
        for (int i = 0; i < 3; i++) {
            ImageView iv = null;
            switch (i) {
                case 0:
                    iv = recommendImage1;
                    break;
                case 1:
                    iv = recommendImage2;
                    break;
                case 2:
                    iv = recommendImage3;
                    break;
            }

            // The list size is read on each pass, so the item list must not be null; items past
            // the third are ignored.
            if (i < sectionBean.getItemList().size()) {
                HomeSectionItemBean item = sectionBean.getItemList().get(i);
                if (iv != null) {
                    ImageUtil.loadImage(item.getProductImageUrl(), iv);
                    iv.setOnClickListener(new RecommendItemClickListener(this, item));
                }
            } else {
                // Clearing both the image and its listener keeps a reused holder from showing or
                // opening an earlier item.
                if (iv != null) {
                    iv.setImageDrawable(null);
                    iv.setOnClickListener(null);
                }
            }
        }

    }
}
