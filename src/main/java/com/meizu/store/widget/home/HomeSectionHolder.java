/*
 * Renders a hot-items section of up to five fixed product slots. Each slot has an image, a title,
 * a sale label or subtitle, and a current price plus a struck-through original price. The
 * constructor looks up every slot's views once and caches the subtitle colour, context and price
 * prefix. bindWithListener sets each slot's visibility from the list size and passes each filled
 * slot's views to bindSectionItem. Taps go through SectionItemClickListener, which reads the
 * holder's listener when clicked. Items past the fifth are never shown.
 */
package com.meizu.store.widget.home;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.home.HomeSectionBean;
import com.meizu.store.bean.home.HomeSectionItemBean;
import com.meizu.store.util.ImageUtil;
import com.meizu.store.util.NumberUtil;
import com.meizu.store.util.StringUtil;
import com.meizu.store.util.TextStyleUtil;

import java.util.List;

/**
 * 首页板块内容样式
 */
public class HomeSectionHolder extends BaseHomeViewHolder {

    /**
     * Section heading, set from the section bean's title on each bind.
     */
    private TextView titleView;

    /**
     * Slot containers: each takes the click listener for its item and is made invisible when the
     * list has fewer items than its slot number.
     */
    private View item1Container;
    private View item2Container;
    private View item3Container;
    private View item4Container;
    private View item5Container;

    private TextView item1Title;
    private TextView item2Title;
    private TextView item3Title;
    private TextView item4Title;
    private TextView item5Title;

    /**
     * Small coloured badge, shown only when the item has a sell label and no subtitle.
     */
    private TextView item1SellLabel;
    private TextView item2SellLabel;
    private TextView item3SellLabel;
    private TextView item4SellLabel;
    private TextView item5SellLabel;

    /**
     * Holds either the subtitle in the C06 colour or the sell title in the item's sell colour.
     */
    private TextView item1SellTitle;
    private TextView item2SellTitle;
    private TextView item3SellTitle;
    private TextView item4SellTitle;
    private TextView item5SellTitle;

    private TextView item1PriceCurrent;
    private TextView item2PriceCurrent;
    private TextView item3PriceCurrent;
    private TextView item4PriceCurrent;
    private TextView item5PriceCurrent;

    /**
     * Original prices, struck through once in the constructor and shown only when higher than the
     * current price.
     */
    private TextView item1PriceOriginal;
    private TextView item2PriceOriginal;
    private TextView item3PriceOriginal;
    private TextView item4PriceOriginal;
    private TextView item5PriceOriginal;

    private ImageView item1Image;
    private ImageView item2Image;
    private ImageView item3Image;
    private ImageView item4Image;
    private ImageView item5Image;

    /**
     * priceSymbol prefixes both prices and subtitleColor colours subtitles. Both are read once
     * from resources here, not on each bind.
     */
    private Context context;
    private String priceSymbol;
    private int subtitleColor;

    public HomeSectionHolder(View itemView) {
        super(itemView);
        subtitleColor = itemView.getResources().getColor(R.color.C06);
        titleView = (TextView) itemView.findViewById(R.id.title);
        item1Container = itemView.findViewById(R.id.ll_item1);
        item2Container = itemView.findViewById(R.id.ll_item2);
        item3Container = itemView.findViewById(R.id.ll_item3);
        item4Container = itemView.findViewById(R.id.ll_item4);
        item5Container = itemView.findViewById(R.id.ll_item5);
        item1Title = (TextView) itemView.findViewById(R.id.tv_item1_title);
        item2Title = (TextView) itemView.findViewById(R.id.tv_item2_title);
        item3Title = (TextView) itemView.findViewById(R.id.tv_item3_title);
        item4Title = (TextView) itemView.findViewById(R.id.tv_item4_title);
        item5Title = (TextView) itemView.findViewById(R.id.tv_item5_title);
        item1SellLabel = (TextView) itemView.findViewById(R.id.tv_item1_sell_info);
        item2SellLabel = (TextView) itemView.findViewById(R.id.tv_item2_sell_info);
        item3SellLabel = (TextView) itemView.findViewById(R.id.tv_item3_sell_info);
        item4SellLabel = (TextView) itemView.findViewById(R.id.tv_item4_sell_info);
        item5SellLabel = (TextView) itemView.findViewById(R.id.tv_item5_sell_info);
        item1SellTitle = (TextView) itemView.findViewById(R.id.tv_item1_sell_title);
        item2SellTitle = (TextView) itemView.findViewById(R.id.tv_item2_sell_title);
        item3SellTitle = (TextView) itemView.findViewById(R.id.tv_item3_sell_title);
        item4SellTitle = (TextView) itemView.findViewById(R.id.tv_item4_sell_title);
        item5SellTitle = (TextView) itemView.findViewById(R.id.tv_item5_sell_title);
        item1PriceCurrent = (TextView) itemView.findViewById(R.id.tv_item1_current_price);
        item2PriceCurrent = (TextView) itemView.findViewById(R.id.tv_item2_current_price);
        item3PriceCurrent = (TextView) itemView.findViewById(R.id.tv_item3_current_price);
        item4PriceCurrent = (TextView) itemView.findViewById(R.id.tv_item4_current_price);
        item5PriceCurrent = (TextView) itemView.findViewById(R.id.tv_item5_current_price);
        item1PriceOriginal = (TextView) itemView.findViewById(R.id.tv_item1_original_price);
        item2PriceOriginal = (TextView) itemView.findViewById(R.id.tv_item2_original_price);
        item3PriceOriginal = (TextView) itemView.findViewById(R.id.tv_item3_original_price);
        item4PriceOriginal = (TextView) itemView.findViewById(R.id.tv_item4_original_price);
        item5PriceOriginal = (TextView) itemView.findViewById(R.id.tv_item5_original_price);
        // Strike-through is applied once here, not per bind, because binding only changes the text
        // and visibility of these views.
        TextStyleUtil.setStrikeThrough(item1PriceOriginal);
        TextStyleUtil.setStrikeThrough(item2PriceOriginal);
        TextStyleUtil.setStrikeThrough(item3PriceOriginal);
        TextStyleUtil.setStrikeThrough(item4PriceOriginal);
        TextStyleUtil.setStrikeThrough(item5PriceOriginal);
        item1Image = (ImageView) itemView.findViewById(R.id.iv_item1_image);
        item2Image = (ImageView) itemView.findViewById(R.id.iv_item2_image);
        item3Image = (ImageView) itemView.findViewById(R.id.iv_item3_image);
        item4Image = (ImageView) itemView.findViewById(R.id.iv_item4_image);
        item5Image = (ImageView) itemView.findViewById(R.id.iv_item5_image);
        this.context = itemView.getContext();
        // priceSymbol comes from a string resource, so the price prefix follows the app's resource
        // configuration.
        priceSymbol = context.getString(R.string.price_text);
    }

    @Override
    public void bind(HomeSectionBean sectionBean) {
        super.bind(sectionBean);
    }

    @Override
    public void bindWithListener(HomeSectionBean sectionBean, OperateActionListener listener) {
        super.bindWithListener(sectionBean, listener);
        titleView.setText(sectionBean.getTitle());
        // The item list must not be null, since its size is read directly.
        List<HomeSectionItemBean> itemList = sectionBean.getItemList();
        // Slots past the list are hidden, so a reused holder shows and opens no earlier item.
        item1Container.setVisibility(itemList.size() >= 1 ? View.VISIBLE : View.INVISIBLE);
        item2Container.setVisibility(itemList.size() >= 2 ? View.VISIBLE : View.INVISIBLE);
        item3Container.setVisibility(itemList.size() >= 3 ? View.VISIBLE : View.INVISIBLE);
        item4Container.setVisibility(itemList.size() >= 4 ? View.VISIBLE : View.INVISIBLE);
        item5Container.setVisibility(itemList.size() >= 5 ? View.VISIBLE : View.INVISIBLE);
        // Each filled slot is rebound in full, so a reused holder shows only the current item's
        // data. With three items, slots 1 to 3 are bound here. Slots 4 and 5 were made invisible
        // in the step above, so their old content is neither shown nor tappable.
        if (itemList.size() >= 1) {
            bindSectionItem(itemList.get(0), 0, item1Container, item1Title, item1SellLabel, item1SellTitle,
                    item1PriceCurrent, item1PriceOriginal, item1Image);
        }
        if (itemList.size() >= 2) {
            bindSectionItem(itemList.get(1), 1, item2Container, item2Title, item2SellLabel, item2SellTitle,
                    item2PriceCurrent, item2PriceOriginal, item2Image);
        }
        if (itemList.size() >= 3) {
            bindSectionItem(itemList.get(2), 2, item3Container, item3Title, item3SellLabel, item3SellTitle,
                    item3PriceCurrent, item3PriceOriginal, item3Image);
        }
        if (itemList.size() >= 4) {
            bindSectionItem(itemList.get(3), 3, item4Container, item4Title, item4SellLabel, item4SellTitle,
                    item4PriceCurrent, item4PriceOriginal, item4Image);
        }
        if (itemList.size() >= 5) {
            bindSectionItem(itemList.get(4), 4, item5Container, item5Title, item5SellLabel, item5SellTitle,
                    item5PriceCurrent, item5PriceOriginal, item5Image);
        }
    }

    // 配置每一个item
    private void bindSectionItem(HomeSectionItemBean item, int pos, View itemContainer,
                                 TextView title, TextView sellLabel, TextView sellTitle,
                                 TextView priceCurrent, TextView priceOriginal, ImageView image) {
        // A new listener on each bind ties this slot's tap to the current item rather than to one
        // shown before.
        itemContainer.setOnClickListener(new SectionItemClickListener(this, item));
        ImageUtil.loadImage(item.getProductImageUrl(), image);
        title.setText(item.getTitle());
        // A subtitle takes precedence. When present, the badge is hidden and the subtitle shows in
        // the fixed C06 colour, and the sell label, sell title and sell colour are ignored.
        if (StringUtil.isNotEmpty(item.getTitleSub())) {
            sellLabel.setVisibility(View.GONE);
            sellTitle.setTextColor(subtitleColor);
            sellTitle.setText(item.getTitleSub());
        } else {
            if (StringUtil.isNotEmpty(item.getSellLabel())) {
                // The badge background is built on each bind as a rectangle with 3-pixel corners,
                // filled with the item's sell colour, so each item gets its own tint.
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setColor(item.getSellColor());
                gd.setCornerRadius(3f);
                sellLabel.setVisibility(View.VISIBLE);
                sellLabel.setText(item.getSellLabel());
                sellLabel.setBackgroundDrawable(gd);
            } else {
                sellLabel.setVisibility(View.GONE);
            }

            // The sell title and the badge share the sell colour, so they match. An item with
            // neither a subtitle nor a sell label still shows its sell title in that colour.
            sellTitle.setText(item.getSellTitle());
            sellTitle.setTextColor(item.getSellColor());
        }
        // Without a current price the text is cleared, so neither a stale price from a reused slot
        // nor a bare symbol remains.
        if (StringUtil.isNotBlank(item.getPriceCurrent())) {
            priceCurrent.setText(priceSymbol + item.getPriceCurrent());
        } else {
            priceCurrent.setText("");
        }
        // The original price appears only if it is present and parses higher than the current one.
        // For example, current "1999" with original "2499" shows priceSymbol plus "2499". Equal
        // values, or a lower original, leave the view INVISIBLE, which keeps its space in the
        // layout.
        if (item.getPriceOriginal() != null
                && NumberUtil.parseFloat(item.getPriceOriginal()) > NumberUtil.parseFloat(item.getPriceCurrent())) {
            priceOriginal.setVisibility(View.VISIBLE);
            priceOriginal.setText(priceSymbol + item.getPriceOriginal());
        } else {
            priceOriginal.setVisibility(View.INVISIBLE);
        }
    }


}
