/*
 * Implements the search screen's view. It inflates the layout, wires each button, list and text
 * field to the presenter, and provides the SearchView methods the presenter calls back. Through
 * these the presenter switches between the history panel and the result grid, shows loading or
 * tips, and drives the sort and stock indicators. The presenter must be set through setPresenter
 * before onCreateView, because view creation ends with presenter.start(), which calls straight
 * back into the views bound here. Sort and filter taps are ignored while the search tip text is
 * showing.
 */
package com.meizu.store.screen.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.meizu.store.R;
import com.meizu.store.adapter.ProductAdapter;
import com.meizu.store.adapter.ProductClickListener;
import com.meizu.store.bean.productlist.ProductListItemBean;
import com.meizu.store.bean.search.HotWordBean;
import com.meizu.store.fragment.BaseFragment;
import com.meizu.store.util.DensityUtil;
import com.meizu.store.util.StringUtil;
import com.meizu.store.widget.view.GridSpacingDecoration;
import com.meizu.store.widget.view.HotWordsView;
import com.meizu.store.widget.view.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements OnClickListener,
        ProductClickListener, SearchView {

    /**
     * Set through setPresenter. Every listener and onCreateView dereference it, so it must be
     * non-null before the view is created.
     */
    SearchPresenterContract presenter;

    View filterPanel;
    private RecyclerView resultRecyclerView;
    private View historyLayout;
    ImageView clearButton;
    private View historyHeaderView;
    private HistoryAdapter historyAdapter;
    private ImageView clearHistoryButton;
    private ListView historyListView;
    private LoadingLayout loadingLayout;
    private View resultLayout;
    private TextView searchButton;
    private View filterDimView;
    private View filterContentView;
    private View stockRow;
    private View stockLabel;
    private Switch stockSwitch;
    private ProductAdapter productAdapter;
    /**
     * Wall-clock time when the view was created, read by getElapsedTime.
     */
    private long createTime;

    EditText searchEditText;
    private TextView searchTipText;
    private HotWordsView hotWordsView;
    private View filterToggleButton;
    private ImageView backButton;
    private ImageView stockIcon;
    private ImageView sortArrow;
    private TextView sortPriceText;
    private TextView stockText;
    private TextView sortDefaultText;
    private View sortPriceButton;
    private View sortDefaultButton;
    private View sortContainer;
    /**
     * Duration in milliseconds of the filter panel's slide and fade animations.
     */
    private static final int ANIMATION_DURATION = 300;
    /**
     * Built once in initComponents and reused each time the filter panel is shown or dismissed.
     */
    private TranslateAnimation slideInAnimation = null;
    private TranslateAnimation slideOutAnimation = null;
    private AlphaAnimation fadeInAnimation = null;
    private AlphaAnimation fadeOutAnimation = null;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        createTime = System.currentTimeMillis();

        View root = inflater.inflate(R.layout.fragment_search, container, false);
        // Order matters: initComponents creates the history header and adapters that bindViews
        // attaches, and bindListeners needs the views that bindViews finds.
        initComponents();
        bindViews(root);
        bindListeners();

        // Runs last because start() pushes history and products into the adapters and views bound
        // above.
        presenter.start();
        return root;
    }

    private void initComponents() {
        // Inflated on its own so bindViews can add it as the history list header and find its
        // clear-history button.
        historyHeaderView = View.inflate(getContext(), R.layout.item_search_histroy_listview_header, null);

        productAdapter = new ProductAdapter(getContext(), this);
        historyAdapter = new HistoryAdapter(getContext());

        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(ANIMATION_DURATION);
        // Slides the filter content down from one full own height above to its resting place; the
        // slide-out below follows the reverse path.
        slideInAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideInAnimation.setDuration(ANIMATION_DURATION);

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(ANIMATION_DURATION);
        slideOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        slideOutAnimation.setDuration(ANIMATION_DURATION);
    }

    public void bindViews(View root) {
        resultLayout = root.findViewById(R.id.layout_result);
        historyLayout = root.findViewById(R.id.layout_history);
        backButton = (ImageView) root.findViewById(R.id.back_button);
        searchEditText = (EditText) root.findViewById(R.id.edittext_search);
        searchButton = (TextView) root.findViewById(R.id.btn_search);
        clearButton = (ImageView) root.findViewById(R.id.btn_clear);
        loadingLayout = (LoadingLayout) root.findViewById(R.id.loading_layout);
        historyListView = (ListView) root.findViewById(R.id.listview_history);
        hotWordsView = (HotWordsView) root.findViewById(R.id.layout_hotwords);
        // The clear-history button lives in the header view, not the root, so it is looked up
        // there.
        clearHistoryButton = (ImageView) historyHeaderView.findViewById(R.id.btn_del_history);

        // 添加历史头部
        historyListView.addHeaderView(historyHeaderView, null, false);
        historyListView.setAdapter(historyAdapter);
        historyListView.setFooterDividersEnabled(true);
        historyListView.setHeaderDividersEnabled(true);

        resultRecyclerView = (RecyclerView) root
                .findViewById(R.id.listview_result);
        // Two-column grid. GridLayoutManager extends LinearLayoutManager, which the scroll
        // listener below relies on when it casts.
        resultRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        resultRecyclerView.setAdapter(productAdapter);
        // The span count of 2 matches the grid's two columns.
        resultRecyclerView.addItemDecoration(new GridSpacingDecoration(2, DensityUtil
                .dpToPx(4, getContext())));

        searchTipText = (TextView) root.findViewById(R.id.txt_search_tip);
        sortContainer = root.findViewById(R.id.layout_sort);
        sortDefaultButton = root.findViewById(R.id.layout_sort_default);
        sortPriceButton = root.findViewById(R.id.layout_sort_price);
        sortDefaultText = (TextView) root.findViewById(R.id.search_sort_default_text);
        sortPriceText = (TextView) root.findViewById(R.id.search_sort_price_text);
        stockText = (TextView) root.findViewById(R.id.txt_search_sort_stock);
        sortArrow = (ImageView) root.findViewById(R.id.img_search_sort_price);
        stockIcon = (ImageView) root.findViewById(R.id.img_search_sort_stock);
        filterToggleButton = root.findViewById(R.id.layout_sort_stock);
        filterPanel = root.findViewById(R.id.layout_search_sort_filter);
        filterDimView = root.findViewById(R.id.sort_dim_view);
        filterContentView = root.findViewById(R.id.layout_filter_content);
        stockRow = root.findViewById(R.id.layout_filter_stock);
        stockLabel = root.findViewById(R.id.txt_filter_stock);
        stockSwitch = (Switch) root.findViewById(R.id.filter_switch_stock);

        // The sort bar is made visible whatever the layout's initial state.
        sortContainer.setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBackClick();
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClearClick();
            }
        });

        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter ignores the click when hasText is false, so an empty field starts
                // no search.
                boolean hasText = searchEditText.getText().length() > 0;
                String text = searchEditText.getText().toString();
                presenter.onSearchClick(hasText, text);
            }
        });

        clearHistoryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClearHistoryClick();
            }
        });

        // These sort and filter controls share the fragment's onClick, which dispatches by view
        // id.
        sortDefaultButton.setOnClickListener(this);
        filterToggleButton.setOnClickListener(this);
        sortPriceButton.setOnClickListener(this);
        filterDimView.setOnClickListener(this);
        stockRow.setOnClickListener(this);
        stockLabel.setOnClickListener(this);

        searchEditText.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The presenter's result tells the editor whether the action was consumed; only
                // the search action with non-empty text is.
                return presenter.onEditorAction(actionId, searchEditText.getText().toString());
            }
        });

        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        historyListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // parent.getAdapter() is the header-wrapping adapter that ListView creates, so the
                // position, which counts the header, maps to the right history string.
                presenter.onHistoryItemClick((String) parent.getAdapter().getItem(position));
            }
        });

        resultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True only when the latest scroll step moved the content downward (dy > 0); any
            // upward or purely sideways step resets it.
            private boolean canLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // State 0 is the idle state. The next page is requested only once scrolling stops
                // with the final item visible after a downward scroll.
                if(scrollState == 0 && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() -1 && canLoadMore) {
                    presenter.onLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                canLoadMore = dy > 0;
            }
        });

        hotWordsView.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks arrive with the tapped word's view, cast to TextView to read the word.
                TextView wordView = (TextView) view;
                presenter.onHotWordClick(wordView.getText().toString());
            }
        });
    }

    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingLayout.hide();
    }

    @Override
    public void showError(OnClickListener listener) {
        // Shows the no-network message with a retry label; the supplied listener handles the retry
        // tap.
        loadingLayout.showError(getString(R.string.no_network),
                getString(R.string.retry_setting), listener);
    }

    @Override
    public void setPresenter(SearchPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideKeyboard() {
        // Needs the fragment to be attached, since getActivity() supplies the system service.
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    @Override
    public void setSearchText(String keyword) {
        searchEditText.setText(keyword);
        // Puts the caret after the last character so typing continues at the end of the keyword.
        searchEditText.setSelection(searchEditText.getText().length());
        searchEditText.requestFocus();
    }

    @Override
    public void showSearchResultsPanel() {
        historyLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearSearch() {
        searchEditText.setText("");
        clearButton.setVisibility(View.GONE);
        loadingLayout.hide();
        historyLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        productAdapter.clearProducts();
        resultRecyclerView.scrollToPosition(0);
    }

    @Override
    public void resetFilters() {
        // Unchecks the filter switch, clears all three sort and stock highlights, and puts the
        // price arrow and stock icon back to their neutral images.
        if (stockSwitch != null) {
            stockSwitch.setChecked(false);
        }
        sortDefaultText.setSelected(false);
        stockText.setSelected(false);
        sortPriceText.setSelected(false);
        sortArrow.setImageResource(R.drawable.search_sort_array_normal);
        stockIcon.setImageResource(R.drawable.search_sort_stock);
    }

    @Override
    public void showHistoryList() {
        historyListView.setVisibility(View.VISIBLE);
        // Redraws the rows after showHistory has swapped the adapter's list.
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHistory(ArrayList<String> history) {
        // Swaps the adapter's list without notifying the ListView; showHistoryList does that.
        historyAdapter.setHistoryList(history);
    }

    @Override
    public void showHotWords(List<HotWordBean> hotWords) {
        hotWordsView.setHotWordsList(hotWords);
    }

    @Override
    public void scrollResultsToTop() {
        resultRecyclerView.scrollToPosition(0);
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        if (searchTipText.getVisibility() != View.VISIBLE) {
            switch (v.getId()) {
                case R.id.layout_sort_default:
                    presenter.onSortDefaultClick();
                    break;
                case R.id.layout_sort_price:
                    presenter.onSortPriceClick();
                    break;
                case R.id.layout_sort_stock:
                    // Asks to show the panel when it is currently gone, and to hide it otherwise.
                    presenter
                            .onFilterToggle(filterPanel.getVisibility() == View.GONE);
                    break;
                case R.id.sort_dim_view:
                    presenter.onFilterDimClick();
                    break;
                case R.id.layout_filter_stock:
                    presenter.onStockToggle();
                    break;
                case R.id.txt_filter_stock:
                    // Tapping the label applies the switch's current state; tapping the row only
                    // flips the switch through onStockToggle.
                    presenter.onStockChecked(stockSwitch.isChecked());
                    break;
            }
        }
    }

    @Override
    public void dismissFilterPanel(boolean showAnimate) {
        if (showAnimate) {
            // Only a visible panel is animated out; a hidden one is left as it is.
            if (filterPanel.getVisibility() == View.VISIBLE) {
                filterContentView.startAnimation(slideOutAnimation);
                filterDimView.startAnimation(fadeOutAnimation);
                slideOutAnimation.setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The panel itself is hidden only after the slide-out ends, so the
                        // animation stays on screen for its full 300 ms.
                        filterPanel.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            filterPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSortDirection(boolean priceAscending) {
        // Up arrow for ascending price, down arrow for descending.
        if(priceAscending) {
            sortArrow.setImageResource(R.drawable.search_sort_array_up);
        }else {
            sortArrow.setImageResource(R.drawable.search_sort_array_down);
        }
    }

    @Override
    public void setStockChecked(boolean checked) {
        if(checked) {
            stockIcon.setImageResource(R.drawable.search_sort_stock_selected);
            stockText.setSelected(true);
        }else {
            stockIcon.setImageResource(R.drawable.search_sort_stock);
            stockText.setSelected(false);
        }
    }

    @Override
    public void clearHistoryView() {
        // Empties the adapter's list in place; this is the same list object the presenter handed
        // over through showHistory.
        historyAdapter.clearHistory();
        historyAdapter.notifyDataSetChanged();
        historyListView.setVisibility(View.GONE);
    }

    @Override
    public void appendProducts(ArrayList<ProductListItemBean> data) {
        productAdapter.addProducts(data,false);
    }

    @Override
    public void showResults(List<ProductListItemBean> data, String tip) {
        // A new result set closes the filter panel without animation.
        if (filterPanel.getVisibility() == View.VISIBLE) {
            filterPanel.setVisibility(View.GONE);
        }
        // A non-empty tip is shown, which also makes onClick ignore sort and filter taps; an empty
        // or null tip is cleared and hidden.
        if (StringUtil.isNotEmpty(tip)) {
            searchTipText.setText(tip);
            searchTipText.setVisibility(View.VISIBLE);
        } else {
            searchTipText.setText("");
            searchTipText.setVisibility(View.GONE);
        }

        if (productAdapter != null) {
            productAdapter.addProducts(data, false);
            productAdapter.refresh();
        }
    }

    @Override
    public void showFilterPanel(boolean stockChecked) {
        // Each time the panel opens, the switch is set to the stock state passed in, so an earlier
        // unconfirmed flip is discarded.
        stockSwitch.setChecked(stockChecked);
        filterContentView.startAnimation(slideInAnimation);
        filterDimView.startAnimation(fadeInAnimation);
        // Made visible right after the slide-in and fade-in start, so both play as the panel
        // appears.
        filterPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissFilterPanelAnimated() {
        dismissFilterPanel(true);
    }

    @Override
    public void selectSortDefault() {
        // Choosing the default sort also resets the price arrow to its neutral image.
        sortArrow.setImageResource(R.drawable.search_sort_array_normal);
        sortDefaultText.setSelected(true);
        sortPriceText.setSelected(false);
    }

    @Override
    public void selectSortPrice() {
        // The price arrow is set separately, through setSortDirection.
        sortDefaultText.setSelected(false);
        sortPriceText.setSelected(true);
    }

    @Override
    public void toggleStock() {
        // Flips only the switch and its indicators; the presenter's stock flag changes when the
        // label is tapped.
        stockSwitch.setChecked(!stockSwitch.isChecked());
        if (stockSwitch.isChecked()) {
            stockText.setSelected(true);
            stockIcon.setImageResource(R.drawable.search_sort_stock_selected);
        } else {
            stockText.setSelected(false);
            stockIcon.setImageResource(R.drawable.search_sort_stock);
        }
    }

    @Override
    public void hideHistoryList() {
        historyListView.setVisibility(View.GONE);
    }

    @Override
    public boolean isActive() {
        // Active while the fragment is attached to its activity.
        return isAdded();
    }

    @Override
    public long getElapsedTime() {
        // Milliseconds since onCreateView ran.
        return System.currentTimeMillis() - createTime;
    }

    @Override
    public void onProductClick(ProductListItemBean data) {
        // Product taps from the grid adapter go to the presenter unchanged.
        presenter.onProductClick(data);
    }
}
