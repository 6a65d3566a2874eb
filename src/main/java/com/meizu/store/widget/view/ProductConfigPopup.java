/*
 * A full-width, wrap-height popup window shows a product's image, name, brand, price, optional
 * original price, badge, configuration options, quantity stepper and confirm button. The
 * constructor inflates the layout, sets up the window, looks up the child views and attaches the
 * click listeners, so every setter works right after construction. The caller fills the views
 * through the public setters. Minus, plus and confirm presses reach the OnActionListener as action
 * codes, while close calls the OnCloseListener and then dismisses. The popup never changes the
 * quantity or the button states by itself; the caller must push new values through setProductInfo
 * after each action.
 */
package com.meizu.store.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.product.ProductConfigBean;
import com.meizu.store.util.ImageUtil;

import java.util.List;

public class ProductConfigPopup extends PopupWindow {

    /**
     * These action codes are passed to OnActionListener.onAction by the minus, plus and confirm
     * click listeners.
     */
    public static final int ACTION_MINUS = 0;
    public static final int ACTION_PLUS = 1;
    public static final int ACTION_CONFIRM = 2;

    private View contentView;
    /**
     * Package-visible; setProductConfigs fills it with options and setCallbacks wires it to item
     * clicks.
     */
    ProductConfigLayout configLayout;
    private TextView errorView;
    private ImageView minusButton;
    private TextView quantityView;
    private ImageView plusButton;
    private ImageView closeButton;
    private TextView confirmButton;
    private ImageView productImage;
    private TextView badgeView;
    private TextView nameView;
    private TextView priceView;
    private TextView brandView;
    private TextView originalPriceView;

    public ProductConfigPopup(Context ctx) {
        super(ctx);

        LayoutInflater inflater =
                (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent, so the root's layout params are ignored and
        // the width and height set below size the window.
        contentView = inflater.inflate(R.layout.product_config_popup, null);

        // The order matters: bindListeners attaches to the buttons that bindViews has just looked
        // up.
        initWindow();
        bindViews(contentView);
        bindListeners();

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initWindow() {
        // A PopupWindow that is focusable and outside-touchable, with a background drawable set,
        // dismisses on touches outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.AnimationFade);
    }

    /**
     * Bind views to field variables
     * 
     * @param contentView root view of the content
     */
    private void bindViews(View contentView) {
        productImage = (ImageView) contentView.findViewById(R.id.product_image);
        badgeView = (TextView) contentView.findViewById(R.id.item_preorder);
        nameView = (TextView) contentView.findViewById(R.id.product_name);
        priceView = (TextView) contentView.findViewById(R.id.product_price);
        brandView = (TextView) contentView.findViewById(R.id.product_brand);
        originalPriceView = (TextView) contentView.findViewById(R.id.original_price);
        configLayout = (ProductConfigLayout) contentView.findViewById(R.id.product_config);
        minusButton = (ImageView) contentView.findViewById(R.id.increase_decrease_minus);
        plusButton = (ImageView) contentView.findViewById(R.id.increase_decrease_plus);
        errorView = (TextView) contentView.findViewById(R.id.error_view);
        quantityView = (TextView) contentView.findViewById(R.id.increase_decrease_text);
        confirmButton = (TextView) contentView.findViewById(R.id.confirm_button);
        closeButton = (ImageView) contentView.findViewById(R.id.close_button);
    }

    /**
     * Bind onClickListener
     */
    private void bindListeners() {
        minusButton.setOnClickListener(new MinusClickListener(this));
        plusButton.setOnClickListener(new PlusClickListener(this));

        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    public void setProductConfigs(List<ProductConfigBean> config) {
        configLayout.populate(config);
    }

    /**
     * dismissListener must be non-null before the close button is tapped, because
     * CloseClickListener calls it directly.
     */
    public void setCallbacks(
            ProductConfigListener itemClickListener,
            OnCloseListener dismissListener) {
        configLayout.setItemClickListener(itemClickListener);
        this.dismissListener = dismissListener;
    }

    /**
     * When hidden, the error view is GONE and takes no space; its old text stays in place.
     */
    public void showError(boolean shouldShow, String errorText) {
        if (shouldShow) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(errorText);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the image, brand, stepper state and quantity in one call; the quantity is shown as
     * plain digits, e.g. 3 becomes "3".
     */
    public void setProductInfo(String imageUrl, String brand, boolean minusEnabled,
                               int quantity, boolean plusEnabled) {
        ImageUtil.loadImageSimple(imageUrl, productImage);
        brandView.setText(brand);
        minusButton.setEnabled(minusEnabled);
        quantityView.setText(String.valueOf(quantity));
        plusButton.setEnabled(plusEnabled);
    }

    /**
     * This overload takes a string resource id and the next one a literal string; both set the
     * enabled state together with the text.
     */
    public void setConfirmButton(int strRes, boolean enabled) {
        confirmButton.setText(strRes);
        confirmButton.setEnabled(enabled);
    }

    public void setConfirmButtonText(String text, boolean enabled) {
        confirmButton.setText(text);
        confirmButton.setEnabled(enabled);
    }

    public void showOriginalPrice(boolean shouldShow, String text) {
        if (shouldShow) {
            originalPriceView.setVisibility(View.VISIBLE);
            originalPriceView.setText(text);
        } else {
            originalPriceView.setVisibility(View.GONE);
        }
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    /**
     * The minus, plus and confirm listeners read this at click time; null makes those presses do
     * nothing.
     */
    OnActionListener actionListener;

    public void setActionListener(OnActionListener l) {
        actionListener = l;
    }

    OnCloseListener dismissListener;

    public void setPrice(String price) {
        // A null price hides the view and clears its text.
        if (price == null) {
            priceView.setVisibility(View.GONE);
            priceView.setText("");
        } else {
            // The template is filled with the price through String.format and the result is
            // rendered as HTML, so markup in the template shows as styled text.
            String tmpl =
                    getContentView().getResources().getString(R.string.store_product_price_s_tmpl);
            String fulltext = String.format(tmpl, price);
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(Html.fromHtml(fulltext));
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge frees its space.
     */
    public void setBadgeVisible(boolean visible) {
        badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
