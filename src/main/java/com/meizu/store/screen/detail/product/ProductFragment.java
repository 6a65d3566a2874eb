/*
 * Product detail screen acting as the view for ProductDetailPresenter: the presenter, set before
 * onCreateView, is started once views and listeners are bound, then drives the screen through the
 * ProductDetailView methods. The fragment owns several popups (spec chooser, address picker,
 * service list, coupon dialog, center tip) that dim the host window to half alpha before showing,
 * with dismiss listeners attached to undo it. Sale-state methods keep the main buy button and the
 * spec popup's confirm button in step. Detail pages are child fragments in a ViewPager with up to
 * three tabs.
 */
package com.meizu.store.screen.detail.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.meizu.store.R;
import com.meizu.store.adapter.ProductBannerAdapter;
import com.meizu.store.application.MApplication;
import com.meizu.store.bean.product.ProductAttrsDetailBean;
import com.meizu.store.bean.product.ProductConfigBean;
import com.meizu.store.bean.product.ProductServiceBean;
import com.meizu.store.fragment.BaseFragment;
import com.meizu.store.fragment.BaseProductDetailFragment;
import com.meizu.store.fragment.ProductPicsDetailFragment;
import com.meizu.store.fragment.ProductTextDetailFragment;
import com.meizu.store.net.response.coupon.CouponInfo;
import com.meizu.store.screen.detail.couponlist.CouponListLayout;
import com.meizu.store.screen.detail.coupon.CouponDialog;
import com.meizu.store.util.FragmentUtil;
import com.meizu.store.widget.view.AddressPickerWindow;
import com.meizu.store.widget.view.AnimatedTipPopupWindow;
import com.meizu.store.widget.view.DragToNextLayout;
import com.meizu.store.widget.view.ProductConfigPopup;
import com.meizu.store.widget.view.ServiceListPopupWindow;
import com.ralvolia.widget.infiniteviewpager.InfiniteViewPager;
import com.ralvolia.widget.infiniteviewpager.indicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment implements ProductDetailView {
    private static final int TAB_FIRST = 0;
    private static final int TAB_SECOND = 1;
    private static final int TAB_THIRD = 2;
    private static final int TAB_FOURTH = 3;
    /**
     * Banner auto-scroll period in milliseconds; 5000 means one page every five seconds.
     */
    private static final int AUTO_SCROLL_INTERVAL_MS = 5000;
    /**
     * Package-private fields here are reachable by the same-package listener classes that are
     * built with this fragment. presenter must be set through setPresenter or attachPresenter
     * before onCreateView runs.
     */
    ProductDetailPresenter presenter;
    ScrollView scrollView;
    DragToNextLayout dragLayout;
    View headerView;

    private InfiniteViewPager bannerPager;
    private CirclePageIndicator bannerIndicator;
    private ProductBannerAdapter bannerAdapter;
    private TextView statusText;
    private ImageView loadingIcon;
    private TextView loadErrorText;
    private TextView priceLabel;
    private TextView titleText;
    private TextView salePriceText;
    private TextView originalPriceText;
    private TextView discountText;
    private TextView buyButton;
    private TextView deliveryText;
    ProductTabListener tabListener;
    private ProductConfigPopup specPopup;
    private AddressPickerWindow bottomPopup;
    private TextView subtitleText;
    private TextView badgeText;
    private TextView stockText;
    private View serviceEntry;
    private TextView serviceText1;
    private TextView serviceText2;
    private TextView serviceText3;
    private TextView serviceText4;
    private View maskView;
    /**
     * Built by showServices only when at least one service is present; stays null otherwise.
     */
    private ServiceListPopupWindow servicePopup;
    private TextView promoText;
    ViewPager pager;
    private TextView tabFirst;
    private TextView tabSecond;
    private TextView tabThird;
    /**
     * Detail page fragments, appended in data order by showDetailPages and emptied in
     * onDestroyView.
     */
    ArrayList<BaseProductDetailFragment> detailFragments = new ArrayList<>();
    private View emptyView;
    private ImageView emptyIcon;
    private TextView emptyText;
    private TextView errorText;
    private View secondaryButton;
    private View loadedPanel;
    private TextView loadedText;
    private View errorView;
    private TextView tagText;
    /**
     * Created lazily on the first showCenterPopup and reused afterwards.
     */
    private AnimatedTipPopupWindow centerPopup;
    /**
     * Wall-clock time at which onCreateView began, read by getElapsedMillis.
     */
    private long startTime;
    /**
     * Replaced with a new dialog on every showCouponPopup call; null until the first one.
     */
    private CouponDialog couponPopup;
    private CouponListLayout couponLayout;
    private LinearLayout buyContainer;
    private TextView soldOutText;
    int currentTab = 0;

    @Override
    public void attachPresenter(Object presenter) {
        // Throws ClassCastException if given anything other than a ProductDetailPresenter.
        setPresenter((ProductDetailPresenter) presenter);
    }

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bannerPager is only assigned in bindViews, hence the null check. Auto-scroll is stopped
        // with the view, and detailFragments is emptied because showDetailPages appends to it;
        // without the clear a recreated view would start with the old pages already in the list.
        if (bannerPager != null) {
            bannerPager.stopAutoScroll();
        }
        detailFragments.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewContainer, Bundle bundle) {
        super.onCreateView(layoutInflater, viewContainer, bundle);

        // Taken before inflation, so getElapsedMillis includes inflating and binding the views.
        startTime = System.currentTimeMillis();
        View view = layoutInflater.inflate(R.layout.fragment_product_detail, viewContainer, false);
        // Popups must exist before bindListeners, whose helpers attach listeners to specPopup and
        // bottomPopup; reversing the order would throw NullPointerException.
        initPopups();
        bindViews(view);
        bindListeners();
        // Started last so any view method the presenter calls finds bound views and listeners; a
        // presenter that was never set makes this throw.
        presenter.start();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released in onDestroy, not onDestroyView, so it outlives a recreated
        // view.
        presenter.onDestroy();
    }

    @Override
    public void showDetailPages(List<ProductAttrsDetailBean> productAttrsDetailBeanList) {
        // index counts every bean, including types other than 1, 2 and 3, and is the pager
        // position used to look up an existing child fragment; when the lookup returns null a new
        // fragment is created.
        int index = 0;

        for (ProductAttrsDetailBean attrsDetail : productAttrsDetailBeanList) {
            // Types 3 and 2 both use the text-detail fragment and type 1 the pictures fragment;
            // any other type adds no page but still advances index.
            if (attrsDetail.type == 3) {
                ProductTextDetailFragment fragment =
                        (ProductTextDetailFragment) FragmentUtil.findFragmentByView(getChildFragmentManager(), pager, index);
                if (fragment == null) {
                    fragment = new ProductTextDetailFragment();
                }
                fragment.setPageTitle(MApplication.getInstance().getString(R.string.detail_title_introduction));
                fragment.setAttrsDetail(attrsDetail);
                detailFragments.add(fragment);
            } else if (attrsDetail.type == 1) {
                ProductPicsDetailFragment fragment =
                        (ProductPicsDetailFragment) FragmentUtil.findFragmentByView(getChildFragmentManager(), pager, index);
                if (fragment == null) {
                    fragment = new ProductPicsDetailFragment();
                }
                fragment.setPageTitle(MApplication.getInstance().getString(R.string.detail_title_pics));
                fragment.setAttrsDetail(attrsDetail);
                detailFragments.add(fragment);
            } else if (attrsDetail.type == 2) {
                ProductTextDetailFragment fragment =
                        (ProductTextDetailFragment) FragmentUtil.findFragmentByView(getChildFragmentManager(), pager, index);
                if (fragment == null) {
                    fragment = new ProductTextDetailFragment();
                }
                // Type 2 titles depend on the bean count: with 2 beans it gets the introduction
                // title, with 3 the parameter title, and with any other count no title is set
                // here.
                if (productAttrsDetailBeanList.size() == 2) {
                    fragment.setPageTitle(MApplication.getInstance().getString(R.string.detail_title_introduction));
                } else if (productAttrsDetailBeanList.size() == 3) {
                    fragment.setPageTitle(MApplication.getInstance().getString(R.string.detail_title_parameter));
                }
                fragment.setAttrsDetail(attrsDetail);
                detailFragments.add(fragment);
            }
            index++;
        }
        // The adapter is replaced on every call; it and the three tab listeners each receive this
        // fragment.
        pager.setAdapter(new ProductPagerAdapter(this, getChildFragmentManager()));
        tabFirst.setOnClickListener(new ProductTabZeroClickListener(this));
        tabSecond.setOnClickListener(new ProductTabOneClickListener(this));
        // Two pages leave only two tabs; the third is hidden but still gets its listener. Example:
        // beans of types 1 and 2 give two fragments, so tabThird becomes GONE.
        if (detailFragments.size() == 2) {
            tabThird.setVisibility(View.GONE);
        }
        tabThird.setOnClickListener(new ProductTabTwoClickListener(this));
        // Only the tab highlight is reset here; the pager position is not touched.
        selectTab(TAB_FIRST);
    }

    @Override
    public long getElapsedMillis() {
        // Measured from the start of onCreateView; before that call startTime is still 0.
        return System.currentTimeMillis() - startTime;
    }

    private void initPopups() {
        specPopup = new ProductConfigPopup(getContext());
        // ADJUST_RESIZE makes the window resize when the soft keyboard opens while the popup is
        // up.
        specPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        bottomPopup = new AddressPickerWindow(getContext());
        bottomPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void setSpecPopupStatus(boolean errorShown, String errorMsg) {
        specPopup.showError(errorShown, errorMsg);
    }

    private void bindViews(View rootView) {
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
        headerView = rootView.findViewById(R.id.header_view);
        dragLayout = (DragToNextLayout) rootView.findViewById(R.id.drag_layout);
        bannerPager = (InfiniteViewPager) rootView.findViewById(R.id.banner_pager);
        bannerIndicator = (CirclePageIndicator) rootView.findViewById(R.id.banner_indicator);
        // bannerAdapter is created once per view and reused by every showBanner call.
        bannerAdapter = new ProductBannerAdapter(getContext());
        statusText = (TextView) rootView.findViewById(R.id.status_text);
        loadingIcon = (ImageView) rootView.findViewById(R.id.loading_icon);
        loadErrorText = (TextView) rootView.findViewById(R.id.load_error_text);
        priceLabel = (TextView) rootView.findViewById(R.id.text_price_label);
        titleText = (TextView) rootView.findViewById(R.id.text_title);
        salePriceText = (TextView) rootView.findViewById(R.id.text_sale_price);
        originalPriceText = (TextView) rootView.findViewById(R.id.text_original_price);
        discountText = (TextView) rootView.findViewById(R.id.text_discount);
        buyButton = (TextView) rootView.findViewById(R.id.button_buy);
        deliveryText = (TextView) rootView.findViewById(R.id.text_delivery);
        subtitleText = (TextView) rootView.findViewById(R.id.text_subtitle);
        badgeText = (TextView) rootView.findViewById(R.id.badge_text);
        stockText = (TextView) rootView.findViewById(R.id.text_stock);
        serviceEntry = rootView.findViewById(R.id.service_entry_panel);
        serviceText1 = (TextView) rootView.findViewById(R.id.text_service_1);
        serviceText2 = (TextView) rootView.findViewById(R.id.text_service_2);
        serviceText3 = (TextView) rootView.findViewById(R.id.text_service_3);
        serviceText4 = (TextView) rootView.findViewById(R.id.text_service_4);
        maskView = rootView.findViewById(R.id.mask_view);
        promoText = (TextView) rootView.findViewById(R.id.promo_text);
        pager = (ViewPager) rootView.findViewById(R.id.content_pager);
        tabFirst = (TextView) rootView.findViewById(R.id.tab_first);
        tabSecond = (TextView) rootView.findViewById(R.id.tab_second);
        tabThird = (TextView) rootView.findViewById(R.id.tab_third);
        emptyView = rootView.findViewById(R.id.empty_view);
        errorText = (TextView) rootView.findViewById(R.id.error_text);
        loadedPanel = rootView.findViewById(R.id.loaded_panel);
        loadedText = (TextView) rootView.findViewById(R.id.loaded_text);
        tagText = (TextView) rootView.findViewById(R.id.tag_text);
        errorView = rootView.findViewById(R.id.error_view);
        emptyIcon = (ImageView) rootView.findViewById(R.id.empty_icon);
        emptyText = (TextView) rootView.findViewById(R.id.empty_text);
        secondaryButton = rootView.findViewById(R.id.secondary_button);
        couponLayout = (CouponListLayout) rootView.findViewById(R.id.coupon_layout);
        buyContainer = (LinearLayout) rootView.findViewById(R.id.buy_container);
        soldOutText = (TextView) rootView.findViewById(R.id.sold_out_text);
    }

    @Override
    public void showBanner(List<String> imageUrls) {
        bannerAdapter.setImageUrls(imageUrls);
        // Auto-scroll is stopped before the adapter swap and restarted after it, so a repeated
        // call restarts the timer with the new URL list; the indicator is attached only after the
        // pager has its adapter.
        bannerPager.stopAutoScroll();
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setAutoScrollTime(AUTO_SCROLL_INTERVAL_MS);
        bannerPager.startAutoScroll();
        bannerIndicator.setPageColor(getResources().getColor(R.color.product_banner_indicator_page));
        bannerIndicator.setFillColor(getResources().getColor(R.color.product_banner_indicator_fill));
        bannerIndicator.setViewPager(bannerPager);
    }

    private void bindPageListener() {
        pager.addOnPageChangeListener(new ProductPageChangeListener(this));
    }

    /**
     * Clears all three tabs, then selects one; TAB_FOURTH or any other value leaves none selected.
     */
    void selectTab(int index) {
        tabFirst.setSelected(false);
        tabSecond.setSelected(false);
        tabThird.setSelected(false);
        switch (index) {
            case TAB_FIRST:
                tabFirst.setSelected(true);
                break;
            case TAB_SECOND:
                tabSecond.setSelected(true);
                break;
            case TAB_THIRD:
                tabThird.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void showPriceError(String errorMessage) {
        // Replaces the price area with the message shown in salePriceText: loading icon, error
        // text, label and original price are hidden, and so is the spec popup's badge. showPrice
        // restores label, original price and badge.
        loadingIcon.setVisibility(View.GONE);
        loadErrorText.setVisibility(View.GONE);
        priceLabel.setVisibility(View.GONE);
        salePriceText.setText(errorMessage);
        originalPriceText.setVisibility(View.GONE);
        specPopup.setBadgeVisible(false);
    }

    @Override
    public void showPrice(String originalPrice, String salePrice) {
        priceLabel.setVisibility(View.VISIBLE);
        salePriceText.setText(salePrice);
        originalPriceText.setVisibility(View.VISIBLE);
        // setFlags replaces the paint's flags, so the original price draws struck through with
        // anti-aliasing and any other flags are dropped.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        originalPriceText.setText(originalPrice);
        setDelivery(salePrice);
        specPopup.setBadgeVisible(true);
    }

    @Override
    public void showLoading() {
        // showLoading and showLoadError toggle the loading icon and error text as a pair.
        loadingIcon.setVisibility(View.VISIBLE);
        loadErrorText.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError(String errorMessage) {
        loadingIcon.setVisibility(View.GONE);
        loadErrorText.setVisibility(View.VISIBLE);
        loadErrorText.setText(errorMessage);
    }

    @Override
    public void showDiscount(String countDownText) {
        // A null countdown clears the discount text instead of formatting "null" into the
        // template; the popup still receives the raw value, null included.
        discountText.setText(countDownText == null ? "" : String.format(getContext().getString(R.string.product_discount), countDownText));
        specPopup.setPrice(countDownText);
    }

    @Override
    public void setSpecSelection(String selection) {
        specPopup.setName(selection);
    }

    @Override
    public void setDelivery(String delivery) {
        deliveryText.setText(delivery);
    }

    @Override
    public void setStock(String stock) {
        stockText.setText(stock);
    }

    @Override
    public void setSubtitle(String subtitle) {
        subtitleText.setText(subtitle);
    }

    private void bindListeners() {
        // Runs after bindViews because every listener is attached to a view or popup found or
        // built before it.
        buyButton.setOnClickListener(new BuyButtonClickListener(this));
        bindDragListeners();
        bindPageListener();
        bindSpecListeners();
        bindPopupListeners();
        couponLayout.setOnClickListener(new CouponRowClickListener(this));
    }

    private void bindPopupListeners() {
        secondaryButton.setOnClickListener(new AddressClickListener(this));
        bottomPopup.setOnDismissListener(new WindowAlphaResetListener(this));
        bottomPopup.setAddressSelectedListener(new BottomPopupCallback(this));
    }

    private void bindDragListeners() {
        dragLayout.setOnPullListener(new DragLayoutPullListener(this));
        dragLayout.setOnContentChangeListener(new DragLayoutContentListener(this));
        // A global layout listener fires on every layout pass until it is removed.
        dragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
    }

    private void bindSpecListeners() {
        maskView.setOnClickListener(new SpecRowClickListener(this));
        specPopup.setCallbacks(new ProductSpecListener(this), new ProductCartSheetListener(this));
        specPopup.setActionListener(new ProductQuantityListener(this));
        specPopup.setOnDismissListener(new ProductPopupAlphaResetListener(this));
    }

    @Override
    public void showSpecPopup() {
        // Dims the host window to half alpha with FLAG_DIM_BEHIND before showing the popup at the
        // bottom; the popup's dismiss listener is what undoes it. The same sequence repeats for
        // the service, center, bottom and coupon popups, and all of them need the fragment
        // attached, since getActivity() returns null otherwise.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
        // Anchored to getView(), so the fragment's root view must already exist.
        specPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public boolean isSpecPopupShowing() {
        return specPopup.isShowing();
    }

    @Override
    public void setPromo(String promo) {
        promoText.setText(promo);
    }

    @Override
    public void setPurchaseState(boolean soldOut) {
        // Sold out hides the buy container and shows the sold-out text; delivery becomes
        // INVISIBLE, not GONE, so it keeps its space in the layout. The other branch undoes each
        // step and restores the selector background.
        if (soldOut) {
            buyContainer.setVisibility(View.GONE);
            soldOutText.setVisibility(View.VISIBLE);
            deliveryText.setVisibility(View.INVISIBLE);
            buyButton.setBackgroundColor(getResources().getColor(R.color.product_buy_sold_out));
            buyButton.setEnabled(false);
        } else {
            buyContainer.setVisibility(View.VISIBLE);
            soldOutText.setVisibility(View.GONE);
            deliveryText.setVisibility(View.VISIBLE);
            buyButton.setBackgroundResource(R.drawable.product_btn_buy_selector);
            buyButton.setEnabled(true);
        }
    }

    @Override
    public void setBadgeVisible(boolean isVisible) {
        if (isVisible) {
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showServices(boolean selfMerchant, boolean supportHuaBei, boolean fastArrival) {
        // Fills service labels in the order guarantee, exchange, fast delivery, mbuy, each true
        // flag taking the next free label, and builds a matching bean list for the service popup.
        // serviceTextView points at the next free label before each step and serviceIndex counts
        // labels used. Example with all flags true: guarantee on serviceText1, exchange on
        // serviceText2, fast delivery on serviceText3, mbuy text on serviceText4 but left hidden,
        // and four beans.
        TextView serviceTextView = serviceText1;
        ArrayList<ProductServiceBean> productServiceBeanList = new ArrayList<>();
        int serviceIndex;
        ProductServiceBean productServiceBean;
        if (supportHuaBei) {
            serviceTextView.setText(R.string.detail_service_guarantee);
            serviceTextView.setVisibility(View.VISIBLE);
            productServiceBean = new ProductServiceBean();
            productServiceBean.setIcon(R.drawable.ic_service_guarantee_111111);
            productServiceBean.setTitle(getString(R.string.detail_service_guarantee));
            productServiceBean.setContent(getString(R.string.detail_service_guarantee_desc));
            serviceTextView = serviceText2;
            productServiceBeanList.add(productServiceBean);
            serviceIndex = 1;
        } else {
            serviceIndex = 0;
        }
        if (fastArrival) {
            serviceTextView.setText(R.string.detail_service_exchange);
            serviceTextView.setVisibility(View.VISIBLE);
            productServiceBean = new ProductServiceBean();
            productServiceBean.setIcon(R.drawable.ic_service_exchange_111111);
            productServiceBean.setTitle(getString(R.string.detail_service_exchange));
            productServiceBean.setContent(getString(R.string.detail_service_exchange_desc));
            // The pre-increment picks the next label: 0 becomes 1 and selects serviceText2, 1
            // becomes 2 and selects serviceText3.
            if (++serviceIndex == 1) {
                serviceTextView = serviceText2;
            } else {
                serviceTextView = serviceText3;
            }
            productServiceBeanList.add(productServiceBean);
        }
        // selfMerchant adds two entries, fast delivery on the current free label and mbuy on the
        // one after it. Example with only this flag: fast delivery on serviceText1, deliveryIndex
        // 1, mbuy on serviceText2 and shown, serviceIndex ends at 2.
        if (selfMerchant) {
            serviceTextView.setText(R.string.detail_service_fast_delivery);
            serviceTextView.setVisibility(View.VISIBLE);
            productServiceBean = new ProductServiceBean();
            productServiceBean.setIcon(R.drawable.ic_service_fast_delivery_111111);
            productServiceBean.setTitle(getString(R.string.detail_service_fast_delivery));
            productServiceBean.setContent(getString(R.string.detail_service_fast_delivery_desc));
            // deliveryIndex is the mbuy label position, from 1 to 3.
            int deliveryIndex = serviceIndex + 1;
            productServiceBeanList.add(productServiceBean);
            TextView mbuyTextView;
            if (deliveryIndex == 1) {
                mbuyTextView = serviceText2;
            } else if (deliveryIndex == 2) {
                mbuyTextView = serviceText3;
            } else {
                mbuyTextView = serviceText4;
            }
            mbuyTextView.setText(R.string.detail_service_mbuy);
            // at most three service labels are shown
            if (deliveryIndex < 3) {
                mbuyTextView.setVisibility(View.VISIBLE);
            }
            productServiceBean = new ProductServiceBean();
            productServiceBean.setIcon(R.drawable.ic_service_mbuy_111111);
            productServiceBean.setTitle(getString(R.string.detail_service_mbuy));
            productServiceBean.setContent(getString(R.string.detail_service_mbuy_desc));
            serviceIndex = deliveryIndex + 1;
            productServiceBeanList.add(productServiceBean);
        }
        // serviceIndex is above 0 whenever any flag was true; with all flags false the entry is
        // hidden and its click listener removed, leaving servicePopup as it was.
        if (serviceIndex > 0) {
            // A new popup is built on each call from this call's beans.
            servicePopup = new ServiceListPopupWindow(getActivity(), productServiceBeanList);
            servicePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            servicePopup.setOnDismissListener(new ProductPopupAlphaResetListener(this));
            serviceEntry.setVisibility(View.VISIBLE);
            serviceEntry.setOnClickListener(new ServiceEntryClickListener(this));
        } else {
            serviceEntry.setVisibility(View.GONE);
            serviceEntry.setOnClickListener(null);
        }

    }

    @Override
    public void showServicePopup() {
        // Requires showServices to have built servicePopup first; otherwise this and
        // isServicePopupShowing throw NullPointerException.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
        servicePopup.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public boolean isServicePopupShowing() {
        return servicePopup.isShowing();
    }

    @Override
    public void showStatus(String statusText) {
        this.statusText.setVisibility(View.VISIBLE);
        this.statusText.setText(statusText);
        // Uses the available colour and nopay icon, unlike the sold-out colour and ordered icon
        // used by showSoldOutState and showUnavailableState.
        this.statusText.setBackgroundResource(R.color.product_status_bar_available);
        this.statusText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_nopay), null,
                null, null);
    }

    public void setTabListener(ProductTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void showAddToCartButton() {
        // Each sale-state method sets the main button and the popup's confirm button to the same
        // text and enabled flag, so both buttons agree.
        statusText.setVisibility(View.GONE);
        buyButton.setText(R.string.product_add_to_cart);
        buyButton.setEnabled(true);
        specPopup.setConfirmButton(R.string.product_add_to_cart, true);
    }

    @Override
    public void showBuyNowButton() {
        statusText.setVisibility(View.GONE);
        buyButton.setText(R.string.product_buy_now);
        buyButton.setEnabled(true);
        specPopup.setConfirmButton(R.string.product_buy_now, true);
    }

    @Override
    public void showSoldOutState() {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(R.string.product_sale_state_sold_out);
        statusText.setBackgroundResource(R.color.product_status_bar_sold_out);
        statusText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_ordered), null,
                null, null);
        buyButton.setText(R.string.product_sale_state_sold_out_submit);
        buyButton.setEnabled(false);
        specPopup.setConfirmButton(R.string.product_sale_state_sold_out_submit, false);
    }

    @Override
    public void showUnavailableState() {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(R.string.product_sale_state_not_on_sale);
        statusText.setBackgroundResource(R.color.product_status_bar_sold_out);
        statusText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_ordered), null,
                null, null);
        buyButton.setText(R.string.product_sale_state_not_on_sale_desc);
        buyButton.setEnabled(false);
        specPopup.setConfirmButton(R.string.product_sale_state_not_on_sale_desc, false);
    }

    @Override
    public void showNotifyState() {
        // Hides the status bar but disables buying, unlike the add-to-cart and buy-now states,
        // which hide it and enable buying.
        statusText.setVisibility(View.GONE);
        buyButton.setText(R.string.product_sale_state_scheduled);
        buyButton.setEnabled(false);
        specPopup.setConfirmButton(R.string.product_sale_state_scheduled, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for REQUEST_CODE_RESULT reaches the presenter; other codes and
        // cancelled results are dropped here.
        if (requestCode == ProductRequestCodes.REQUEST_CODE_RESULT && resultCode == Activity.RESULT_OK) {
            presenter.onPackageResult(data);
        }
    }

    @Override
    public void dismissSpecPopup() {
        specPopup.dismiss();
    }

    @Override
    public void setSpecConfigs(List<ProductConfigBean> configs) {
        specPopup.setProductConfigs(configs);
    }

    @Override
    public void setBuyButton(int txt, boolean enable) {
        // Resource-id overload; the String overload below goes through setConfirmButtonText
        // instead of setConfirmButton.
        buyButton.setText(txt);
        buyButton.setEnabled(enable);
        specPopup.setConfirmButton(txt, enable);
    }

    @Override
    public void setBuyButton(String txt, boolean enable) {
        buyButton.setText(txt);
        buyButton.setEnabled(enable);
        specPopup.setConfirmButtonText(txt, enable);
    }

    @Override
    public boolean isAttachedToActivity() {
        return isAdded();
    }

    @Override
    public void showCenterPopup() {
        // Created on first use and reused; the dismiss listener is set again on every show.
        if (centerPopup == null) {
            centerPopup = new AnimatedTipPopupWindow(getContext());
        }
        centerPopup.setOnDismissListener(new CenterPopupDismissListener(this));
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
        centerPopup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismissCenterPopup() {
        // Null-guarded, like isCenterPopupShowing, because the popup may never have been created.
        if (centerPopup != null) {
            centerPopup.dismiss();
        }
    }

    @Override
    public boolean isCenterPopupShowing() {
        return centerPopup != null && centerPopup.isShowing();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateSpec(String imageUrl, String brand, boolean minusEnabled, int quantity, boolean plusEnabled) {
        specPopup.setProductInfo(imageUrl, brand, minusEnabled, quantity, plusEnabled);
    }

    public void setPresenter(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBottomPopup() {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
        bottomPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showErrorPanel(CharSequence errorText) {
        loadedPanel.setVisibility(View.GONE);
        // The error and loaded panels are toggled as a pair, so exactly one of them is visible
        // after either call.
        errorView.setVisibility(View.VISIBLE);
        this.errorText.setText(errorText);
    }

    @Override
    public void showLoadedPanel(CharSequence loadedText) {
        loadedPanel.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        this.loadedText.setText(loadedText);
    }

    @Override
    public void setTagText(String tagText) {
        this.tagText.setText(tagText);
    }

    @Override
    public void showEmpty(int icon, String text) {
        emptyView.setVisibility(View.VISIBLE);
        emptyIcon.setImageResource(icon);
        emptyText.setText(text);
        // The empty state is mirrored in the spec popup by passing the same text to
        // showOriginalPrice; hideEmpty clears it with false and null.
        specPopup.showOriginalPrice(true, text);
    }

    @Override
    public void hideEmpty() {
        emptyView.setVisibility(View.GONE);
        specPopup.showOriginalPrice(false, null);
    }

    @Override
    public void showCoupons(List<CouponInfo> coupons) {
        // Capping at three, skipping null entries and hiding the strip are all left to
        // CouponListLayout.setCoupons.
        couponLayout.setCoupons(coupons);
    }

    @Override
    public boolean isCouponPopupShowing() {
        return couponPopup != null && couponPopup.isShowing();
    }

    @Override
    public void showCouponPopup(List<CouponInfo> data) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
        // A new CouponDialog is built on every call, replacing the previous reference, so
        // isCouponPopupShowing checks only the latest one.
        couponPopup = new CouponDialog(getContext(), data);
        couponPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        couponPopup.setOnDismissListener(new ProductPopupAlphaResetListener(this));
        couponPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }
}
