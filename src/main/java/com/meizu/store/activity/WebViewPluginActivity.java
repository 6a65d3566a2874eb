/*
 * Hosts a WebViewPluginFragment in its container and forwards the url and title extras from the
 * launching intent as the fragment's arguments.
 */
package com.meizu.store.activity;

import android.os.Bundle;

import com.meizu.store.R;
import com.meizu.store.config.Constants;
import com.meizu.store.fragment.WebViewPluginFragment;

public class WebViewPluginActivity extends BaseActivity {
    private WebViewPluginFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_fragment_layout);
        fragment = new WebViewPluginFragment();
        Bundle arguments = new Bundle();
        arguments.putString(Constants.EXTRA_URL, getIntent().getStringExtra(Constants.EXTRA_URL));
        arguments.putString(Constants.EXTRA_TITLE, getIntent().getStringExtra(Constants.EXTRA_TITLE));
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Back first steps back through the web history. It falls through to closing the screen
        // when there is no history or while a payment is in progress, so back never moves within
        // the page during a payment.
        if (fragment.canGoBack() && !fragment.isPaying()) {
            fragment.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
