/*
 * Popup listing a package's versions, one row each, followed by a cancel row, with the current
 * version's check icon selected. A row click reports the choice through PackageVersionListener and
 * closes the popup, and the cancel row just closes it. The popup height is computed from the
 * number of versions, not measured.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.product.PackageItemBean;
import com.meizu.store.bean.product.PackageItemVersion;
import com.meizu.store.screen.packagechoose.PackageVersionListener;
import com.meizu.store.util.DensityUtil;

public class PackageVersionPopupWindow extends PopupWindow {

    private LinearLayout versionContainer;

    public PackageVersionPopupWindow(Context context, final PackageItemBean aPackage, final PackageVersionListener callback) {
        super(context);
        
        LayoutInflater inflater;
        inflater = LayoutInflater.from(context);
        final View contentView = inflater.inflate(R.layout.package_version_list, null);
        versionContainer = (LinearLayout) contentView.findViewById(R.id.packageVersionContainer);
        // One params object is shared by every row: full width, with each row's height set by its
        // content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (final PackageItemVersion aPackageVersion : aPackage.versionList) {
            PackageVersionItemView item = new PackageVersionItemView(this, context);
            item.setLayoutParams(params);
            item.nameText.setText(aPackageVersion.name);
            versionContainer.addView(item);
            item.setOnClickListener(new PackageVersionClickListener(this, callback, aPackage, aPackageVersion));
            // selectedVersion must not be null, since its id is read for every row.
            if (aPackageVersion.id == aPackage.selectedVersion.id) {
                item.checkIcon.setSelected(true);
            } else {
                item.checkIcon.setSelected(false);
            }
        }
        // 48 dp is the cancel row's height, and the height calculation below assumes each version
        // row is this tall too.
        int textHeight = DensityUtil.dpToPx(48, context);
        TextView cancel = new TextView(context);
        cancel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, textHeight));
        cancel.setText(R.string.package_version_cancel);
        cancel.setTextColor(context.getResources().getColor(R.color.black_text));
        cancel.setBackgroundResource(R.color.common_item_bg);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(16);
        cancel.setOnClickListener(new PackageVersionDismissListener(this));
        versionContainer.addView(cancel);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The height is one cancel row plus each version row with one extra pixel. For example,
        // where 48 dp is 144 px, 3 versions give 144 + 3 × 145 = 579 px.
        int height = textHeight + aPackage.versionList.size() * (textHeight + 1);
        setWidth(width);
        setHeight(height);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.PopupAnimation);
    }

}
