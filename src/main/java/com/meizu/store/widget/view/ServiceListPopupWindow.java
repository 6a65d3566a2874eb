/*
 * Popup listing product services, each shown as an icon, title and content row filled from a
 * ProductServiceBean, plus a close control that dismisses it. The rows are built once in the
 * constructor, so later changes to the list do not appear in the popup.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.product.ProductServiceBean;

import java.util.ArrayList;

public class ServiceListPopupWindow extends PopupWindow {
    
    public ServiceListPopupWindow(Context context, ArrayList<ProductServiceBean> servicesList) {
        super(context);
        LayoutInflater inflater;
        inflater = LayoutInflater.from(context);
        final View contentView = inflater.inflate(R.layout.service_list_layout, null);
        final LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.popupContentLayout);
        for (ProductServiceBean service : servicesList) {
            // Each row is inflated without a parent, so the layout params on its XML root are
            // dropped and addView gives it the container's default params.
            View view = LayoutInflater.from(context).inflate(R.layout.product_service_item_layout, null);
            ((ImageView) view.findViewById(R.id.productServiceIcon)).setImageResource(service.getIcon());
            ((TextView) view.findViewById(R.id.productServiceTitle)).setText(service.getTitle());
            ((TextView) view.findViewById(R.id.productServiceContent)).setText(service.getContent());
            layout.addView(view);
        }
        View close = contentView.findViewById(R.id.serviceListClose);
        close.setOnClickListener(new ServiceListDismissListener(this));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.PopupAnimation);
        setContentView(contentView);
        // The popup is full width and takes its height from the content, so it grows with the
        // number of services.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
