/*
 * Builds the point-log parameters for one tapped carousel item and hands them, with the item's
 * action, to the adapter's listener.
 */
package com.meizu.store.adapter;

import android.view.View;

import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageType;
import com.meizu.store.oplog.point.AppIndexRotateEvent;
import com.meizu.store.oplog.point.AppIndexYlEvent;

/**
 * Reads the adapter's type and listener at click time, so setType after setAdapter still counts.
 */
class CarouselPageClickListener implements View.OnClickListener {
    final CarouselAdapter adapter;
    final HomeSectionItemBean item;

    CarouselPageClickListener(CarouselAdapter adapter, HomeSectionItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        UrlParams urlParams = new UrlParams();
        urlParams.setEventType(adapter.type == 4 ? AppIndexYlEvent.app_index_yl.toString()
                : AppIndexRotateEvent.app_index_rotate.toString());
        urlParams.setPosition(item.getPosition());
        // The referrer is always the null page and the point code always the appindex page,
        // whatever floor the item sits in.
        urlParams.setReferrerCode(NullEventType.null_page.toString());
        urlParams.setPointCode(PageType.appindex.toString());
        // The target name comes from the same action that is passed to the listener below, so the
        // two always agree.
        urlParams.setTargetName(OplogUploader.buildActionUrl(item.getOperateAction()));
        // With no listener set, a tap only builds the parameters and drops them; nothing is opened
        // or passed on.
        if (adapter.listener != null) {
            adapter.listener.onOperateAction(item.getOperateAction(), urlParams);
        }
    }
}
