/*
 * Shows a section as one tappable image taken from its first item; bind only stores the section,
 * while bindWithListener loads the image and attaches an ItemClickListener.
 */
package com.meizu.store.widget.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meizu.store.R;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.util.ImageUtil;

/**
 * 图片，无任何展示样式
 */
public class SingleImageViewHolder extends BaseHomeViewHolder {
    private ImageView image;
    private Context context;

    public SingleImageViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.am);
        context = itemView.getContext();
    }

    @Override
    public void bind(HomeSectionBean bean) {
        super.bind(bean);
    }

    @Override
    public void bindWithListener(HomeSectionBean bean, OperateActionListener listener) {
        super.bindWithListener(bean,listener);
        // Needs at least one item: an empty list makes get(0) throw, and items after the first are
        // ignored.
        HomeSectionItemBean itemBean = bean.getItemList().get(0);

        ImageUtil.loadImage(itemBean.getProductImageUrl(),image);
        image.setOnClickListener(new ItemClickListener(this, itemBean));

    }
}
