/*
 * Fixed-size popup that shows a tip layout with a close control and a frame animation running on
 * its reminder icon. All setup happens in the constructor; showing the popup is up to the caller.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.meizu.store.R;
import com.meizu.store.util.DensityUtil;

public class AnimatedTipPopupWindow extends PopupWindow {
    
    public AnimatedTipPopupWindow(Context context) {
        super(context);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.black_friday_tip_layout, null);
        final LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.popupContentLayout);
        contentView.findViewById(R.id.animatedTipClose).setOnClickListener(new AnimatedTipDismissListener(this));
        ImageView reminder = (ImageView) contentView.findViewById(R.id.animatedReminderIcon);
        reminder.setImageResource(R.drawable.black_friday_reminder_animation);
        // The cast holds only if the drawable resource is an animation list. The animation starts
        // at construction, before the popup is shown.
        AnimationDrawable reminderAnim = (AnimationDrawable) reminder.getDrawable();
        reminderAnim.start();
        
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.PopupTopAnimation);
        setContentView(contentView);
        // Width and height are fixed in dp and converted to pixels for this device, so the content
        // must fit in 207 by 134 dp.
        setWidth(DensityUtil.dpToPx(207, context));
        setHeight(DensityUtil.dpToPx(134, context));
    }
}
