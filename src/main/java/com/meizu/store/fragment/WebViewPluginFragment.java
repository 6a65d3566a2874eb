/*
 * Opens the URL and shows the title passed in the fragment arguments, using the WebView set up by
 * the base class. The back button finishes the whole activity instead of going back in the page.
 */
package com.meizu.store.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.meizu.store.config.Constants;

public class WebViewPluginFragment extends BaseWebPluginFragment {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set. onViewCreated runs after the base onCreateView, so webView and
        // actionBar already exist.
        String url = getArguments().getString(Constants.EXTRA_URL);
        String title = getArguments().getString(Constants.EXTRA_TITLE);
        webView.loadUrl(url);
        actionBar.setBackButton(title, new CloseClickListener(this));
    }

    static class CloseClickListener implements View.OnClickListener {
        final WebViewPluginFragment fragment;

        CloseClickListener(WebViewPluginFragment webViewPluginFragment) {
            this.fragment = webViewPluginFragment;
        }

        @Override
        public void onClick(View v) {
            fragment.getActivity().finish();
        }
    }

}
