/*
 * Handles a tap on the recommend section's "more" link. It builds an app_index_recommend_more
 * UrlParams record on the appindex page and forwards the stored action with it to the holder's
 * listener at click time.
 */
package com.meizu.store.widget.home;

import android.view.View;

import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.oplog.point.AppIndexRecommendEvent;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageType;

class RecommendMoreClickListener implements View.OnClickListener {
    final RecommendHolder holder;
    final OperateAction action;

    RecommendMoreClickListener(RecommendHolder holder, OperateAction action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // No position is set here; the record carries only the event, referrer, page and target.
        UrlParams moreUrl = new UrlParams();
        moreUrl.setEventType(AppIndexRecommendEvent.app_index_recommend_more.toString());
        moreUrl.setReferrerCode(NullEventType.null_page.toString());
        moreUrl.setPointCode(PageType.appindex.toString());
        moreUrl.setTargetName(OplogUploader.buildActionUrl(action));
        if (holder.listener != null) {
            holder.listener.onOperateAction(action, moreUrl);
        }
    }
}
