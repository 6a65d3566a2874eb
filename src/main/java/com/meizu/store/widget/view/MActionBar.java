/*
 * Custom action bar inflated from the actionbar layout, with a left button holding an icon, text
 * and a title, a main title, and a right button with icon and text. The set methods change only
 * the parts whose argument carries a value: an icon of 0, a null or empty string or a null
 * listener leaves that part as it was, so calls can be layered. The getters hand out the inner
 * views for changes the setters do not cover.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meizu.store.R;

public class MActionBar extends RelativeLayout {
    private ImageView leftIcon;
    private RelativeLayout leftButton;
    private TextView leftText;
    private RelativeLayout rightButton;
    private ImageView rightIcon;
    private TextView rightText;
    private TextView leftTitle;
    private TextView title;

    public MActionBar(Context context) {
        super(context);
        init();
    }

    public MActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Inflates with this view as root and attached, then caches each child; the layout must
     * contain every id looked up here.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.actionbar, this, true);
        leftButton = (RelativeLayout) findViewById(R.id.action_bar_left_button);
        leftIcon = (ImageView) findViewById(R.id.action_bar_left_icon);
        leftText = (TextView) findViewById(R.id.action_bar_left_text);
        rightButton = (RelativeLayout) findViewById(R.id.action_bar_right_button);
        rightIcon = (ImageView) findViewById(R.id.action_bar_right_icon);
        rightText = (TextView) findViewById(R.id.action_bar_right_text);
        leftTitle = (TextView) findViewById(R.id.action_bar_left_title);
        title = (TextView) findViewById(R.id.action_bar_title);
    }

    /**
     * Fills only the left side; leftText and leftTitleText go to two different text views.
     */
    public void setLeft(int leftIconRes, String leftText, OnClickListener onLeftClickListener,
            String leftTitleText) {
        if (leftIconRes != 0) {
            leftIcon.setImageResource(leftIconRes);
        }
        if (leftText != null && leftText.length() > 0) {
            // The parameter shadows the field, so this. is needed to reach the TextView.
            this.leftText.setText(leftText);
        }
        if (onLeftClickListener != null) {
            leftButton.setOnClickListener(onLeftClickListener);
        }
        if (leftTitleText != null && leftTitleText.length() > 0) {
            this.leftTitle.setText(leftTitleText);
        }
    }

    /**
     * Unlike the other setters, the icon is always the back_button drawable and the listener is
     * set even when null, which clears any earlier one; backText goes to the left title, not the
     * left text.
     */
    public void setBackButton(String backText, OnClickListener onLeftClickListener) {
        leftIcon.setImageResource(R.drawable.back_button);
        if (!TextUtils.isEmpty(backText)) {
            leftTitle.setText(backText);
        }
        leftButton.setOnClickListener(onLeftClickListener);
    }

    /**
     * Applies the same skip rules as setLeft to both sides and the title; left_title_text fills
     * the left title view.
     */
    public void setBothSides(int left_icon, String left_text,
            OnClickListener onLeftClickListener, String title, String left_title_text, int right_icon,
            String right_text, OnClickListener onRightClickListener) {

        if (left_icon != 0) {
            leftIcon.setImageResource(left_icon);
        }
        if (left_text != null && left_text.length() > 0) {
            this.leftText.setText(left_text);
        }
        if (onLeftClickListener != null) {
            leftButton.setOnClickListener(onLeftClickListener);
        }
        if (title != null && title.length() > 0) {
            this.title.setText(title);
        }
        if (left_title_text != null && left_title_text.length() > 0) {
            leftTitle.setText(left_title_text);
        }
        if (right_icon != 0) {
            rightIcon.setImageResource(right_icon);
        }
        if (right_text != null && right_text.length() > 0) {
            rightText.setText(right_text);
        }
        if (onRightClickListener != null) {
            rightButton.setOnClickListener(onRightClickListener);
        }
    }

    /**
     * Leaves the left text, left title and right text untouched.
     */
    public void setTitleAndRight(int left_icon, OnClickListener onLeftClickListener, String title,
            int right_icon, OnClickListener onRightClickListener) {

        if (left_icon != 0) {
            leftIcon.setImageResource(left_icon);
        }
        if (onLeftClickListener != null) {
            leftButton.setOnClickListener(onLeftClickListener);
        }

        if (title != null && title.length() > 0) {
            this.title.setText(title);
        }
        if (right_icon != 0) {
            rightIcon.setImageResource(right_icon);
        }
        if (onRightClickListener != null) {
            rightButton.setOnClickListener(onRightClickListener);
        }
    }

    /**
     * Return the cached child views, so changes made through them stay until a later set call
     * supplies a value for that part.
     */
    public RelativeLayout getBtnLeft() {
        return leftButton;
    }

    public ImageView getIvLeft() {
        return leftIcon;
    }

    public TextView getTvLeft() {
        return leftText;
    }

    public RelativeLayout getBtnRight() {
        return rightButton;
    }

    public ImageView getIvRight() {
        return rightIcon;
    }

    public TextView getTvRight() {
        return rightText;
    }

    public TextView getTvTitleLeft() {
        return leftTitle;
    }

    public TextView getTvTitle() {
        return title;
    }
}
