/*
 * Handles a tap on a product within a pair row. It builds an app_index_kw UrlParams record on the
 * appindex page, using the item's position but a target built from the separately passed action.
 * It then gives that action and the record to the product view's listener as read at click time.
 */
package com.meizu.store.widget.home;

import android.view.View;

import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.UrlParams;
import com.meizu.store.oplog.point.AppIndexKwEvent;
import com.meizu.store.oplog.page.NullEventType;
import com.meizu.store.oplog.page.PageType;

class ProductClickListener implements View.OnClickListener {
    final ItemHomeProduct2 product;
    final HomeSectionItemBean item;
    final OperateAction action;

    ProductClickListener(ItemHomeProduct2 product, HomeSectionItemBean item, OperateAction action) {
        this.product = product;
        this.item = item;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        UrlParams urlParams = new UrlParams();
        urlParams.setEventType(AppIndexKwEvent.app_index_kw.toString());
        urlParams.setPosition(item.getPosition());
        urlParams.setReferrerCode(NullEventType.null_page.toString());
        urlParams.setPointCode(PageType.appindex.toString());
        urlParams.setTargetName(OplogUploader.buildActionUrl(action));
        // With no listener on the product view, the tap does nothing.
        if (product.listener != null) {
            product.listener.onOperateAction(action, urlParams);
        }

    }
}
