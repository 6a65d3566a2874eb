/*
 * Hosts the product list screen. It reads the "url" and "title" extras, gets or creates a
 * ProductListFragment, attaches a new ProductListPresenterImpl to it and puts the fragment into
 * R.id.content. The presenter has to be attached before the fragment's view is created, since
 * onCreateView calls into it.
 */
package com.meizu.store.screen.productlist;

import android.os.Bundle;

import com.meizu.store.R;
import com.meizu.store.activity.BaseActivity;
import com.meizu.store.util.FragmentUtil;

public class ProductListActivity extends BaseActivity {
    private ProductListFragment fragment;
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        initFragment(savedInstanceState);
        showFragment();
    }

    private void initFragment(Bundle savedInstanceState) {
        // Missing extras come back as null. A null title is then skipped by the fragment's
        // emptiness check.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // After a restart the system restores the fragment, which then takes the new presenter.
        fragment = (ProductListFragment) FragmentUtil.getOrCreateFragment(getSupportFragmentManager(),
                savedInstanceState, ProductListFragment.class);
        // the presenter binds itself to the fragment
        new ProductListPresenterImpl(title,url,fragment);
    }

    private void showFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
