/*
 * Package-choice screen: a ViewPager with one page per package, a title indicator, a title, a
 * subtitle and an action button. Each user action goes to PackagePresenter through small listener
 * classes in this package, and the presenter pushes state back through the PackageView setters.
 * presenter.start() runs inside onCreateView, so setPresenter must be called before the view is
 * created, and the setters work only after the view lookups. Opening the version popup dims the
 * window until the popup is dismissed.
 */
package com.meizu.store.screen.packagechoose;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.product.PackageItemBean;
import com.meizu.store.bean.product.PackageSerializableBean;
import com.meizu.store.fragment.BaseFragment;
import com.meizu.store.net.response.product.ProductDiscountItem;
import com.meizu.store.net.response.product.ProductSpuItem;
import com.meizu.store.util.TextStyleUtil;
import com.meizu.store.widget.view.MActionBar;
import com.meizu.store.widget.view.PackageVersionPopupWindow;
import com.meizu.store.widget.view.TitlePagerIndicator;

import java.util.List;
import java.util.Map;

public class PackageFragment extends BaseFragment implements PackageView {
    /**
     * Set by setPresenter and read directly by the forwarding listener classes.
     */
    PackagePresenter presenter;
    private TitlePagerIndicator pagerIndicator;
    private ViewPager viewPager;
    private TextView actionButton;
    private TextView titleText;
    private TextView subtitleText;
    /**
     * Replaced on each showPackages call and null before the first; PackageVersionForwarder calls
     * notifyDataSetChanged on it.
     */
    PackagePagerAdapter pagerAdapter;

    @Override
    public Activity currentActivity() {
        return super.getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.vp_package);
        actionButton = (TextView) view.findViewById(R.id.tv_action);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        subtitleText = (TextView) view.findViewById(R.id.tv_subtitle);

        TextStyleUtil.setStrikeThrough(subtitleText);

        // The back arrow calls presenter.onBack(), and the action button below calls onConfirm().
        PackageBackListener backListener = new PackageBackListener(this);
        ((MActionBar) view.findViewById(R.id.action_bar)).setLeft(R.drawable.action_back, null, backListener, getContext().getString(R.string.product_choose_item));

        pagerIndicator = (TitlePagerIndicator) view.findViewById(R.id.tpi_package);
        viewPager.addOnPageChangeListener(new PackagePageChangeListener(this));
        actionButton.setOnClickListener(new PackageConfirmListener(this));

        // Runs after every view lookup and listener setup, so any setter the presenter calls
        // during start() finds its view; a null presenter throws here.
        presenter.start();
        return view;
    }

    @Override
    public void setPresenter(PackagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setTitle(String titleStr) {
        titleText.setText(titleStr);
    }

    @Override
    public void setSubtitle(String subtitleStr) {
        subtitleText.setText(subtitleStr);
    }

    @Override
    public void setActionButton(String actionStr, boolean actionEnabled) {
        actionButton.setText(actionStr);
        actionButton.setEnabled(actionEnabled);
    }

    @Override
    public void showVersionPopup(PackageItemBean packageItem) {
        PackageVersionPopupWindow versionPopupWindow = new PackageVersionPopupWindow(getContext(), packageItem,
                new PackageVersionForwarder(this));

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Halves the window alpha and sets FLAG_DIM_BEHIND; PackagePopupDismissListener puts the
        // alpha back to 1 on dismiss.
        params.alpha = 0.5f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);

        versionPopupWindow.setOnDismissListener(new PackagePopupDismissListener(this));

        versionPopupWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void showPackages(ProductSpuItem spuItem, List<PackageSerializableBean> packageBeanList, int count,
                             String title, int currentIndex, String sellingPoint, Map<String, ProductDiscountItem> discountMap) {
        // A new adapter on each call; sellingPoint becomes the discount key prefix, so a package
        // with id 7 is looked up as sellingPoint + "+7".
        pagerAdapter = new PackagePagerAdapter(getChildFragmentManager(),
                getContext(), spuItem, packageBeanList, title, count, new PackageItemSelectForwarder(this),
                sellingPoint, discountMap);

        viewPager.setAdapter(pagerAdapter);
        pagerIndicator.setViewPager(viewPager);
        // Selects the presenter's starting page after the adapter and indicator are bound.
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void closePage() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
