/*
 * Shows a product's detail images as a vertical stack in a ScrollView, optionally followed by a
 * title bar. onCreateView builds the view from whatever bean and title are already stored, and
 * setAttrsDetail rebuilds it when the fragment is added. getScrollOffset reads the ScrollView
 * directly.
 */
package com.meizu.store.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.product.ProductAttrsDetailBean;
import com.meizu.store.util.DensityUtil;
import com.meizu.store.util.ImageUtil;
import com.meizu.store.util.LogUtil;
import com.meizu.store.util.StringUtil;
import com.meizu.store.widget.view.AutoHeightImageView;

import java.util.List;

public class ProductPicsDetailFragment extends BaseProductDetailFragment {

    private ScrollView scrollView;

    private LinearLayout container;

    private List<String> imgList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call only logs; the view it returns is ignored.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.product_pic_template, container, false);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        this.container = (LinearLayout) view.findViewById(R.id.container);
        fillImages();
        return view;
    }

    @Override
    public void setAttrsDetail(ProductAttrsDetailBean attrsDetail) {
        super.setAttrsDetail(attrsDetail);
        // Refills immediately only when isAdded() holds. Otherwise onCreateView fills later from the
        // stored bean.
        if (isAdded()) {
            fillImages();
        }
    }

    /**
     * Rebuilds from scratch; clearing first keeps repeated calls from stacking duplicate views.
     * For example, three image URLs and a non-empty title give four children, with the title bar
     * last. A missing bean or list still adds the title bar. Needs container, so it can only run
     * after onCreateView has looked it up.
     */
    private void fillImages() {
        container.removeAllViews();
            if (attrsDetail != null && null != attrsDetail.imgDetailList) {
                imgList = attrsDetail.imgDetailList;
                for (String imgUrl : imgList) {
                    AutoHeightImageView imageView = createImageView();
                    container.addView(imageView);
                    ImageUtil.loadImageRgb565(imgUrl, imageView);
                }
            }
            // pageTitle is read here and not kept anywhere else, so setPageTitle alone changes
            // nothing until the next fill.
            if (StringUtil.isNotEmpty(pageTitle)) {
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(48, getContext())));
                textView.setTextColor(getResources().getColor(R.color.product_text_key));
                textView.setBackgroundColor(getResources().getColor(R.color.product_text_bg_color));
                textView.setGravity(Gravity.CENTER);
                textView.setText(pageTitle);
                container.addView(textView);
            }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.infoTag(this.getClass().toString(), "onDestroyView");
        // Clears the image and title views so none outlive the destroyed view hierarchy.
        container.removeAllViews();
    }

    private AutoHeightImageView createImageView() {
        AutoHeightImageView imageView = new AutoHeightImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        return imageView;
    }

    @Override
    public int getScrollOffset() {
        // Returns 0 before the view exists, otherwise the ScrollView's current scroll position in
        // pixels.
        return scrollView != null ? scrollView.getScrollY() : 0;
    }
}
