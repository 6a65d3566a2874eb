/*
 * Home screen title bar inflated from home_title_bar, showing a title taken from the MTitleBar
 * styleable, a title image and a clickable search view. Only the attribute constructors inflate
 * the layout, so setTitleImage and setSearchOnClickListener need a view built from XML.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.store.R;

public class MHomeTitleBar extends LinearLayout {
    private String title;
    private View searchView;

    public MHomeTitleBar(Context context) {
        super(context);
    }

    public MHomeTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.MTitleBar);
        // Read before init, which copies it into the title text view.
        title = typedArray.getString(0);
        typedArray.recycle();
        init();
    }

    public MHomeTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.MTitleBar);
        title = typedArray.getString(0);
        typedArray.recycle();
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_title_bar, this, true);
        ((TextView) findViewById(R.id.title_text_view)).setText(title);
        searchView = findViewById(R.id.home_title_search_view);

    }

    /**
     * Looks the image view up on every call rather than caching it.
     */
    public void setTitleImage(Drawable drawable) {
        ((ImageView) findViewById(R.id.title_image_view)).setImageDrawable(drawable);
    }

    /**
     * Uses the search view cached by init.
     */
    public void setSearchOnClickListener(View.OnClickListener onClickListener){
        searchView.setOnClickListener(onClickListener);
    }
}
