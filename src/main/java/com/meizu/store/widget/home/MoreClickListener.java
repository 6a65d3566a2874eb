/*
 * Logs and forwards a tap on a category section's more link: it builds click parameters from the
 * section's floor and the more action, then passes both to the holder's listener. The listener is
 * read from the holder when the tap happens, so a later bindWithListener takes effect, and a null
 * listener makes the tap do nothing.
 */
package com.meizu.store.widget.home;

import android.view.View;

import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageType;
import com.meizu.store.oplog.point.AppListLcEvent;

class MoreClickListener implements View.OnClickListener {

    final CategoryViewHolder owner;
    final HomeSectionBean bean;
    final OperateAction action;

    MoreClickListener(CategoryViewHolder owner, HomeSectionBean bean, OperateAction action) {
        this.owner = owner;
        this.bean = bean;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        UrlParams oplog = new UrlParams();
        oplog.setEventType(AppListLcEvent.app_list_lc.toString());
        // The floor between underscores, e.g. floor 3 gives "_3_more".
        oplog.setPosition("_" + bean.getFloor() + "_more");
        oplog.setReferrerCode(NullEventType.null_page.toString());
        oplog.setPointCode(PageType.applist.toString());
        // The target name comes from the same action that is forwarded below.
        oplog.setTargetName(OplogUploader.buildActionUrl(action));
        if (owner.listener != null) {
            owner.listener.onOperateAction(action, oplog);
        }
    }
}
