/*
 * Product detail screen: a three-page ViewPager under a tab bar, covered by a loading layout until
 * data arrives. onCreate builds a DetailPresenterImpl with the url extra, obtains the three page
 * fragments and a product presenter, wires the tab and back listeners, and starts the presenter.
 * The presenter answers through the DetailView methods. showDetail fills the fragments and only
 * then installs the pager adapter, whose page count stays zero until productDetail is set. Several
 * fields are package-visible because the listener classes here read and change them.
 */
package com.meizu.store.screen.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.activity.BaseActivity;
import com.meizu.store.bean.product.ProductAttrsDetailBean;
import com.meizu.store.bean.product.ProductDetailBean;
import com.meizu.store.fragment.ProductPicsDetailFragment;
import com.meizu.store.fragment.ProductTextDetailFragment;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.oplog.page.PageType;
import com.meizu.store.screen.detail.product.ProductDetailPresenterImpl;
import com.meizu.store.screen.detail.product.ProductFragment;
import com.meizu.store.util.FragmentUtil;
import com.meizu.store.util.LogUtil;
import com.meizu.store.widget.view.CustomViewPager;
import com.meizu.store.widget.view.LoadingLayout;
import com.ralvolia.widget.infiniteviewpager.indicator.UnderlinePageIndicator;

public class DetailActivity extends BaseActivity implements DetailView {

    /**
     * Number of pager pages, reported by DetailPagerAdapter once productDetail is set. Positions
     * 0, 1 and 2 map to the product, picture and text fragments.
     */
    public static final int PAGE_COUNT = 3;

    static final String TAG = DetailActivity.class.getSimpleName();

    @Override
    public void attachPresenter(Object presenter) {
        this.presenter = (DetailPresenter) presenter;
    }

    private ImageView backButton;
    private TextView mainTab;
    private TextView infoTab;
    private TextView parameterTab;

    CustomViewPager viewPager;
    UnderlinePageIndicator pageIndicator;
    LoadingLayout loadingLayout;
    View contentContainer;
    TextView bottomTitle;
    /**
     * Source page from the from_page intent extra, sent with the top-bar and page-change point
     * logs.
     */
    String fromPage;
    /**
     * Detail page code for logs: the appdetail page type, followed by the id from the url when the
     * url has one.
     */
    String detailUrl;
    /**
     * Set only while a tab click handler runs, so the page change listener skips its slide log for
     * that change.
     */
    boolean userClicking = false;
    DetailPresenter presenter;

    /**
     * Half-second slides played when the product page switches tabs. The content container moves
     * up out of view or down into it, and the bottom title moves in from or out to the bottom.
     */
    TranslateAnimation slideOutUp;
    TranslateAnimation slideInTop;
    TranslateAnimation slideOutDown;
    TranslateAnimation slideInBottom;

    ProductFragment productFragment;
    ProductPicsDetailFragment picsFragment;
    ProductTextDetailFragment textFragment;
    private ProductDetailPresenterImpl productPresenter;
    /**
     * Null until showDetail runs; while it is null, the pager adapter reports no pages.
     */
    ProductDetailBean productDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        // Order matters: initData creates the presenter and fragments, initViews finds the views
        // bindListeners uses, and start runs once both are ready.
        initData(savedInstanceState);

        initViews();

        bindListeners();

        presenter.start();
    }

    /**
     * Builds what onCreate needs before the views exist: the four animations, the log fields from
     * the intent, the presenter and the fragments.
     */
    private void initData(Bundle savedInstanceState) {
        LogUtil.error("initData");
        // Each animation moves only along Y, in units of the view's own height. This one goes from
        // 0 to -1, sliding the view up by its full height over 500 ms.
        slideOutUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f
        );
        slideOutUp.setDuration(500);
        // From 1 to 0: the view enters from one height below its resting place.
        slideInBottom = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        slideInBottom.setDuration(500);
        // From -1 to 0: the view enters from one height above.
        slideInTop = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        slideInTop.setDuration(500);
        // From 0 to 1: the view leaves downward by its full height.
        slideOutDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        slideOutDown.setDuration(500);

        fromPage = getIntent().getStringExtra("from_page");

        String url = getIntent().getStringExtra("url");
        // A url containing id= gives the appdetail type followed by the id that
        // OplogUploader.getIdFromUrl returns. A null, empty or id-less url leaves just the type.
        if (!TextUtils.isEmpty(url) && url.contains("id=")) {
            detailUrl = PageType.appdetail.toString() + OplogUploader.getIdFromUrl(url);
        } else {
            detailUrl = PageType.appdetail.toString();
        }

        // The presenter receives the url here, but start waits until the end of onCreate, after
        // the views and listeners are ready.
        presenter = new DetailPresenterImpl(this, url);

        LogUtil.debugTag("dev", "fram=" + fromPage + ", url=" + url);

        // Each fragment comes from FragmentUtil.getOrCreateFragment with the saved state.
        // showDetail still creates one if the result is null.
        productFragment = (ProductFragment) FragmentUtil.getOrCreateFragment(getSupportFragmentManager(),
                savedInstanceState, ProductFragment.class);
        picsFragment = (ProductPicsDetailFragment) FragmentUtil.getOrCreateFragment(getSupportFragmentManager(),
                savedInstanceState, ProductPicsDetailFragment.class);
        textFragment = (ProductTextDetailFragment) FragmentUtil.getOrCreateFragment(getSupportFragmentManager(),
                savedInstanceState, ProductTextDetailFragment.class);

        // The product page has its own presenter, which gets the same source page and detail page
        // code for its logs and later receives the loaded detail from showDetail.
        productPresenter = new ProductDetailPresenterImpl(productFragment, fromPage, detailUrl);
    }

    private void initViews() {
        viewPager = (CustomViewPager) findViewById(R.id.pager);
        pageIndicator = (UnderlinePageIndicator) findViewById(R.id.indicator);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_view);

        backButton = (ImageView) findViewById(R.id.tab_img);
        mainTab = (TextView) findViewById(R.id.tab_main);
        infoTab = (TextView) findViewById(R.id.tab_info);
        parameterTab = (TextView) findViewById(R.id.tab_parameters);
        contentContainer = findViewById(R.id.content_container);
        bottomTitle = (TextView) findViewById(R.id.bottom_title);
    }

    private void bindListeners() {
        mainTab.setOnClickListener(new TopItemClickListener(this));
        infoTab.setOnClickListener(new TopInfoClickListener(this));
        parameterTab.setOnClickListener(new TopParameterClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));

        // The screen opens on the product tab in the loading state until the presenter reports a
        // result.
        selectTab(DetailPage.PAGE_MAIN);

        loadingLayout.showLoading();
    }

    private void selectTab(DetailPage page) {
        // Marks only the tab that matches the page as selected and clears the other two.
        mainTab.setSelected(DetailPage.PAGE_MAIN == page);
        infoTab.setSelected(DetailPage.PAGE_PICTURE == page);
        parameterTab.setSelected(DetailPage.PAGE_PARAMS == page);
    }

    @Override
    public void onBackPressed() {
        // System back goes to the presenter, like the top-bar back button, instead of finishing
        // here; close is how the presenter finishes the activity.
        presenter.onBack();
    }

    @Override
    public boolean isActive() {
        // Active until the activity is finishing.
        return !isFinishing();
    }

    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void showContent() {
        loadingLayout.hide();
    }

    @Override
    public void showError() {
        // The error button shows the loading state and then calls the presenter's retry.
        loadingLayout.showError(getString(R.string.page_error_title),
                getString(R.string.page_error_subtitle),
                new DetailRetryListener(this));
    }

    @Override
    public void showEmpty() {
        // An empty result reuses the error layout with no-result text. Its button calls reload
        // instead of retry and does not show loading first.
        loadingLayout.showError(getString(R.string.no_result),
                getString(R.string.reload_subtitle),
                new ReloadClickListener(this));
    }

    @Override
    public void selectPage(DetailPage page) {
        // The page's code is used directly as the pager position.
        viewPager.setCurrentItem(page.getCode());
    }

    @Override
    public void setTab(DetailPage page) {
        selectTab(page);
    }

    public void setPresenter(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showDetail(ProductDetailBean productDetail) {
        // Stored first so the adapter set below reports PAGE_COUNT pages instead of zero.
        this.productDetail = productDetail;
        // Sections are routed by type: 1 fills the picture page, 2 the text page, and any other
        // type is ignored. When a type repeats, the last entry wins.
        if (productDetail.mPicDetails != null) {
            for (ProductAttrsDetailBean attrsDetail : productDetail.mPicDetails) {
                if (attrsDetail.type == 1) {
                    // A page fragment missing after initData is created here, so the pager always
                    // has something at that position.
                    if (picsFragment == null) {
                        picsFragment = new ProductPicsDetailFragment();
                    }
                    picsFragment.setPageTitle(getString(R.string.product_attrs_detail_title_pic));
                    picsFragment.setAttrsDetail(attrsDetail);
                } else if (attrsDetail.type == 2) {
                    if (textFragment == null) {
                        textFragment = new ProductTextDetailFragment();
                    }
                    textFragment.setPageTitle(getString(R.string.product_attrs_detail_title_text));
                    textFragment.setAttrsDetail(attrsDetail);
                }
            }
        }

        if (productFragment == null) {
            productFragment = new ProductFragment();
        }
        // Hands the detail to the product page through its presenter. The product page's own tab
        // changes then drive ProductPagerListener.
        productPresenter.onProductDetailLoaded(productDetail);
        productFragment.setTabListener(new ProductPagerListener(this));

        // A fresh adapter is installed on each call, after productDetail and the fragments are in
        // place.
        viewPager.setAdapter(new DetailPagerAdapter(this, getSupportFragmentManager()));

        pageIndicator.setViewPager(viewPager);
        pageIndicator.setFades(false);
        pageIndicator.setSelectedColor(getResources()
                .getColor(R.color.product_line));
        pageIndicator.setLineWidth(128);

        // This listener forwards scroll and selection events to the indicator and reports
        // selections to the presenter and the logs.
        viewPager.addOnPageChangeListener(new DetailPageChangeListener(this));
    }
}
