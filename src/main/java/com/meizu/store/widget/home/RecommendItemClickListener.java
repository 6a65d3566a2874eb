/*
 * Handles a tap on a recommended image. It builds a UrlParams record for the app_index_recommend
 * event, with the item's position and a target built from its action. It then forwards the item's
 * action and that record to the holder's listener as it is at click time.
 */
package com.meizu.store.widget.home;

import android.view.View;

import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.oplog.point.AppIndexRecommendEvent;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageType;

class RecommendItemClickListener implements View.OnClickListener {
    final RecommendHolder holder;
    final HomeSectionItemBean item;

    RecommendItemClickListener(RecommendHolder holder, HomeSectionItemBean item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        UrlParams urlParams = new UrlParams();
        urlParams.setEventType(AppIndexRecommendEvent.app_index_recommend.toString());
        urlParams.setPosition(item.getPosition());
        urlParams.setReferrerCode(NullEventType.null_page.toString());
        urlParams.setPointCode(PageType.appindex.toString());
        urlParams.setTargetName(OplogUploader.buildActionUrl(item.getOperateAction()));
        // Without a listener, the record is built but dropped.
        if (holder.listener != null) {
            holder.listener.onOperateAction(item.getOperateAction(), urlParams);
        }
    }
}
