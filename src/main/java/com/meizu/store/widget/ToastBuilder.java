/*
 * Builds and shows a toast whose view is an inflated layout holding one message text view. A
 * static factory creates the toast, the view and the text, and the fluent setters then adjust
 * them. show displays the toast directly when called on the main thread; otherwise it posts a
 * ShowToastTask to a handler bound to the main looper.
 */
package com.meizu.store.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meizu.store.R;

public class ToastBuilder {
    /**
     * Created once on the main looper, so anything posted to it runs on the main thread whichever
     * thread posts it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ToastBuilder create(Context context, CharSequence text) {
        ToastBuilder builder = new ToastBuilder();
        builder.toast = new Toast(context);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.m1, null);
        builder.messageView = (TextView) layout.findViewById(R.id.a72);
        builder.messageView.setText(text);
        builder.view = layout;
        builder.toast.setView(builder.view);
        builder.toast.setDuration(Toast.LENGTH_SHORT);
        return builder;
    }

    /**
     * Resolves the string and then defers to create, so both factories build the same layout.
     */
    public static ToastBuilder createFromResource(Context context, int resourceId) {
        CharSequence text = context.getString(resourceId);
        return create(context, text);
    }

    private Toast toast = null;
    private View view = null;
    private TextView messageView = null;

    public ToastBuilder setLongDuration() {
        toast.setDuration(Toast.LENGTH_LONG);
        return this;
    }

    public ToastBuilder setGravity(int gravity) {
        toast.setGravity(gravity, 0, 0);
        return this;
    }

    /**
     * Clearing messageView makes later setTextSize and setTextColor calls do nothing, while
     * setBackgroundRes and setPadding now act on the new view.
     */
    public ToastBuilder setView(View view) {
        this.view = view;
        toast.setView(view);
        this.messageView = null;
        return this;
    }

    public ToastBuilder setBackgroundRes(int res) {
        view.setBackgroundResource(res);
        return this;
    }

    public ToastBuilder setPadding(int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * The size is applied in pixels, not scaled units, so callers pass pixel values such as
     * getDimensionPixelSize results.
     */
    public ToastBuilder setTextSize(float size) {
        if (messageView != null) {
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        return this;
    }

    public ToastBuilder setTextColor(int color) {
        if (messageView != null) {
            messageView.setTextColor(color);
        }
        return this;
    }

    final void showNow() {
        this.toast.show();
    }

    public void show() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showNow();
        } else {
            mainHandler.post(new ShowToastTask(this));
        }
    }

}
