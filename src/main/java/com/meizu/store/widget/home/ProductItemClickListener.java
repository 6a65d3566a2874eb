/*
 * Handles a tap on a product row. It builds a UrlParams record for the app_list_lc event on the
 * applist page, taking the position from the item and the target from the item's action. It then
 * forwards the item's action with that record.
 */
package com.meizu.store.widget.home;

import android.view.View;

import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.oplog.point.AppListLcEvent;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageType;

class ProductItemClickListener implements View.OnClickListener {
    final HomeProductItemView view;
    final HomeSectionItemBean item;
    /**
     * Unlike the holder-based listeners, this callback is fixed when the row is bound rather than
     * read from the view at click time.
     */
    final OperateActionListener listener;

    ProductItemClickListener(HomeProductItemView view, HomeSectionItemBean item, OperateActionListener listener) {
        this.view = view;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        UrlParams urlParams = new UrlParams();
        urlParams.setEventType(AppListLcEvent.app_list_lc.toString());
        urlParams.setPosition(item.getPosition());
        urlParams.setReferrerCode(NullEventType.null_page.toString());
        urlParams.setPointCode(PageType.applist.toString());
        urlParams.setTargetName(OplogUploader.buildActionUrl(item.getOperateAction()));
        if (listener != null) {
            listener.onOperateAction(item.getOperateAction(), urlParams);
        }
    }
}
