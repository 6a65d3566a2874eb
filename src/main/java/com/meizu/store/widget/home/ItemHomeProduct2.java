/*
 * Renders one product card: init inflates the card layout into this LinearLayout, reads the
 * default subtitle color and finds the child views, and bindItem fills them from an item. In
 * bindItem each branch sets the visibility or text of the views it covers, so a reused card shows
 * none of its previous item's label, prices or subtitle. clear only empties texts, the image and
 * the label background.
 */
package com.meizu.store.widget.home;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.bean.home.OperateAction;
import com.meizu.store.util.ImageUtil;
import com.meizu.store.util.NumberUtil;
import com.meizu.store.util.StringUtil;
import com.meizu.store.util.TextStyleUtil;

/**
 * 首页中瀑布流所有的各种尺寸产品
 */
public class ItemHomeProduct2 extends LinearLayout implements ProductItemBinder {
    private ImageView productImage;
    private TextView labelView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView priceCurrentView;
    private TextView priceOriginalView;
    private TextView sellLabelView;

    OperateActionListener listener;
    private Context context;

    public ItemHomeProduct2(Context context) {
        super(context);
        init(context);
    }

    public ItemHomeProduct2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemHomeProduct2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Default subtitle color, read once in init and used when an item has its own subtitle.
     */
    private int subtitleColor;

    protected void initViews() {
        productImage = (ImageView) findViewById(R.id.is);
        labelView = (TextView) findViewById(R.id.l);
        titleView = (TextView) findViewById(R.id.ip);
        subtitleView = (TextView) findViewById(R.id.ik);
        sellLabelView = (TextView) findViewById(R.id.i5);
        priceCurrentView = (TextView) findViewById(R.id.ns);
        priceOriginalView = (TextView) findViewById(R.id.it);
    }

    /**
     * 瀑布流产品
     */
    @Override
    public void bindItem(HomeSectionItemBean item, OperateActionListener listener) {
        this.listener = listener;
        ImageUtil.loadImage(item.getProductImageUrl(), productImage);
        // The label shows only with non-empty text and a non-zero color; a color of 0 hides it
        // even when text is present.
        if (StringUtil.isNotEmpty(item.getLabelStr()) &&
                item.getLabelColor() != 0) {
            // 瀑布流：标签文字和颜色不为空，显示和设置形状、颜色、圆角属性
            labelView.setVisibility(View.VISIBLE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(item.getLabelColor());
            gradientDrawable.setCornerRadius(1000);
            labelView.setText(item.getLabelStr());
            labelView.setBackgroundDrawable(gradientDrawable);
        } else {
            //瀑布流：标签文字或颜色为空时隐藏
            labelView.setVisibility(View.GONE);
        }
        titleView.setText(item.getTitle());

        // A present current price gets the dg string prepended; otherwise the text is cleared so
        // no stale price stays.
        if (StringUtil.isNotBlank(item.getPriceCurrent())) {
            priceCurrentView.setText(getResources().getString(R.string.dg) + item.getPriceCurrent());
        } else {
            priceCurrentView.setText("");
        }

        // The struck-through original price appears only when it is non-null and parses higher
        // than the current price, for example 99 against 79 shows it and 79 against 79 hides it.
        if (item.getPriceOriginal() != null && NumberUtil.parseFloat(item.getPriceOriginal()) >
                NumberUtil.parseFloat(item.getPriceCurrent())) {
            priceOriginalView.setVisibility(View.VISIBLE);
            priceOriginalView.setText(getContext().getString(R.string.dg)+item.getPriceOriginal());
            TextStyleUtil.setStrikeThrough(priceOriginalView);
        } else {
            priceOriginalView.setVisibility(View.GONE);
        }

        // A subtitle takes priority: it hides the sell label and uses the default color. Without
        // one, the sell title fills the subtitle in the sell color, with the sell badge shown when
        // it has text.
        if (StringUtil.isNotEmpty(item.getTitleSub())) {
            sellLabelView.setVisibility(View.GONE);
            subtitleView.setTextColor(subtitleColor);
            subtitleView.setText(item.getTitleSub());
        } else {
            if (StringUtil.isNotEmpty(item.getSellLabel())){
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(item.getSellColor());
                // A 3px radius gives the badge slightly rounded corners, unlike the oval label
                // above.
                gradientDrawable.setCornerRadius(3);
                sellLabelView.setVisibility(View.VISIBLE);
                sellLabelView.setText(item.getSellLabel());
                sellLabelView.setBackgroundDrawable(gradientDrawable);
            } else {
                sellLabelView.setVisibility(View.GONE);
            }
            subtitleView.setText(item.getSellTitle());
            subtitleView.setTextColor(item.getSellColor());
        }
        OperateAction operateAction = item.getOperateAction();
        // Replaced on every bind, so a click always refers to the latest item and action.
        setOnClickListener(new ProductClickListener(this, item, operateAction));
    }

    /**
     * Visibility and the click listener stay as the last bind left them.
     */
    public void clear() {
        productImage.setImageDrawable(null);
        labelView.setText("");
        labelView.setBackgroundDrawable(null);
        titleView.setText("");
        subtitleView.setText("");
        priceCurrentView.setText("");
        priceOriginalView.setText("");
    }

    /**
     * Inflating into this has to come before initViews, which finds the children by id.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.h7, this);
        subtitleColor = context.getResources().getColor(R.color.s);
        initViews();
    }

}
