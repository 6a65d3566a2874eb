/*
 * Handles a tap on a section's "more" entry. It builds a UrlParams log record for the app_index_kw
 * event on the appindex page, then passes the stored action and that record to whichever listener
 * the holder carries at click time.
 */
package com.meizu.store.widget.home;

import android.view.View;

import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.oplog.point.AppIndexKwEvent;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageType;

class HeaderMoreClickListener implements View.OnClickListener {
    final HeaderMoreHolder holder;
    final HomeSectionBean bean;
    final OperateAction action;

    HeaderMoreClickListener(HeaderMoreHolder holder, HomeSectionBean bean, OperateAction action) {
        this.holder = holder;
        this.bean = bean;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        UrlParams moreUrl = new UrlParams();
        moreUrl.setEventType(AppIndexKwEvent.app_index_kw.toString());
        // The position encodes the section floor, so floor 3 gives "_3_more".
        moreUrl.setPosition("_" + bean.getFloor() + "_more");
        moreUrl.setReferrerCode(NullEventType.null_page.toString());
        moreUrl.setPointCode(PageType.appindex.toString());
        moreUrl.setTargetName(OplogUploader.buildActionUrl(action));
        // With no listener, the record is built but never passed on and the tap does nothing.
        if (holder.listener != null) {
            holder.listener.onOperateAction(action, moreUrl);
        }
    }
}
