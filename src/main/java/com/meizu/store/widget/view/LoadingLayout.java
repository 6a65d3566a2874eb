/*
 * Status overlay with three states: hidden, a progress spinner, or an error with icon, title and
 * action text. It inflates loading_view into itself and starts hidden; each show method sets the
 * visibility of all five child views it holds, so switching from one state to another leaves none
 * of the earlier state's views showing.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meizu.store.R;

public class LoadingLayout extends RelativeLayout {
    private TextView titleView;
    private ImageView iconView;
    private TextView actionView;
    private ProgressBar progressBar;
    private View contentView;

    public LoadingLayout(Context context) {
        super(context);
        init();
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.loading_view, this, true);
        titleView = (TextView) findViewById(R.id.loading_title_text_view);
        iconView = (ImageView) findViewById(R.id.error_icon_view);
        actionView = (TextView) findViewById(R.id.action_text_view);
        progressBar = (ProgressBar) findViewById(R.id.loading_progress_bar);
        contentView = findViewById(R.id.content_layout);
        // Hidden until showLoading or showError is called.
        setVisibility(View.GONE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        actionView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        // The content view is hidden along with the error views, leaving only the spinner visible.
        contentView.setVisibility(View.GONE);
    }

    /**
     * Both strings replace the current text; the listener goes on the action text only, not on the
     * whole overlay.
     */
    public void showError(String title, String action, OnClickListener onClickListener) {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        contentView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);
        actionView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);

        titleView.setText(title);
        actionView.setText(action);
        actionView.setOnClickListener(onClickListener);
    }
}
