package com.meizu.store.widget.home;

import android.view.View;

import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageType;
import com.meizu.store.oplog.point.AppIndexNadEvent;

/**
 * Reads owner.listener when clicked, not when built, so a listener set by a later bindWithListener is used.
 * With no listener, the click does nothing.
 */
class ItemClickListener implements View.OnClickListener {
    final SingleImageViewHolder owner;
    final HomeSectionItemBean item;

    ItemClickListener(SingleImageViewHolder owner,
                      HomeSectionItemBean item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        UrlParams oplog = new UrlParams();
        // The event, page and action URL travel in the imei, channel, versionName and model
        // fields. The receiver must read them from those same fields.
        oplog.setEventType(AppIndexNadEvent.app_index_nad.toString());
        oplog.setReferrerCode(NullEventType.null_page.toString());
        oplog.setPointCode(PageType.appindex.toString());
        oplog.setTargetName(OplogUploader.buildActionUrl(item.getOperateAction()));
        if (owner.listener != null) {
            owner.listener.onOperateAction(item.getOperateAction(), oplog);
        }
    }
}
