/*
 * Hosts the search screen. It reuses or creates the search fragment, then builds a presenter that
 * registers itself on that fragment through setPresenter. Last, it puts the fragment into the
 * content frame. The activity keeps no reference to the presenter.
 */
package com.meizu.store.screen.search;

import android.os.Bundle;

import com.meizu.store.R;
import com.meizu.store.activity.BaseActivity;
import com.meizu.store.util.FragmentUtil;

public class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Create the presenter
        SearchFragment searchFragment = (SearchFragment) FragmentUtil.getOrCreateFragment(getSupportFragmentManager(),
                savedInstanceState, SearchFragment.class);
        new SearchPresenter(searchFragment);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, searchFragment)
                .commit();
    }
}
