package com.meizu.store.widget.home;

import android.view.View;

import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.oplog.point.AppIndexHotEvent;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageType;

class SectionItemClickListener implements View.OnClickListener {
    final HomeSectionHolder holder;
    final HomeSectionItemBean item;

    SectionItemClickListener(HomeSectionHolder holder, HomeSectionItemBean item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        UrlParams urlParams = new UrlParams();
        urlParams.setImei(AppIndexHotEvent.app_index_hot.toString());
        urlParams.setImsi(item.getPosition());
        urlParams.setChannel(NullEventType.null_page.toString());
        urlParams.setVersionName(PageType.appindex.toString());
        urlParams.setModel(OplogUploader.buildActionUrl(item.getOperateAction()));
        if (holder.listener != null) {
            holder.listener.onOperateAction(item.getOperateAction(), urlParams);
        }
    }
}
