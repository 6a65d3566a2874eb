/*
 * Hosts a web page in a fragment and turns some page navigations into native actions. onCreateView
 * inflates the layout and creates the pay task, then bindViews configures the WebView and installs
 * two clients that copy page titles into the action bar. shouldOverrideUrlLoading routes phone,
 * login, product-detail and H5 pay URLs. Payment runs on a worker thread, and its return URL is
 * loaded back on the UI thread. Login goes through PluginHandler, whose PayCallback reloads the
 * page on success or offers a retry that re-sends MSG_LOGIN.
 */
package com.meizu.store.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.meizu.store.R;
import com.meizu.store.application.MApplication;
import com.meizu.store.auth.AuthCallback;
import com.meizu.store.auth.AuthError;
import com.meizu.store.auth.FlymeAuth;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.oplog.page.PageType;
import com.meizu.store.screen.detail.DetailActivity;
import com.meizu.store.widget.ConfirmDialog;
import com.meizu.store.widget.view.LoadingLayout;
import com.meizu.store.widget.view.MActionBar;

public abstract class BaseWebPluginFragment extends BaseFragment {
    protected WebView webView;

    protected LoadingLayout loadingLayout;

    protected MActionBar actionBar;

    protected ConfirmDialog confirmDialog;

    /**
     * Message codes dispatched in PluginHandler.handleMessage: both pay codes clear paying, a pay
     * result also parses msg.obj, and MSG_LOGIN starts the account login.
     */
    private static final int MSG_PAY_RESULT = 2;

    private static final int MSG_PAY_CANCEL = 3;

    private static final int MSG_LOGIN = 4;

    /**
     * Built with the host activity in onCreateView, so it is null before the view exists. It is
     * used on the UI thread to read URLs and on a worker thread by PayRunnable.
     */
    PayTask payTask;

    /**
     * Returned by isPaying; PluginHandler sets it back to false on either pay message.
     */
    boolean paying = false;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // payTask and confirmDialog need getActivity(), which is set by the time onCreateView
        // runs. bindViews must come after the inflate because it looks up views in the result.
        View view = inflater.inflate(R.layout.fragment_web_plugin, container, false);
        payTask = new PayTask(getActivity());
        confirmDialog = new ConfirmDialog(getActivity());
        bindViews(view);
        return view;
    }

    /**
     * Both navigation helpers dereference webView, so they work only after onCreateView has run.
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public boolean isPaying() {
        return paying;
    }

    public void goBack() {
        webView.goBack();
    }


    private void bindViews(View view) {
        // actionBar is assigned before initWebView installs the clients, because both clients
        // write page titles into it.
        actionBar = (MActionBar) view.findViewById(R.id.actionbar);
        loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
        webView = (WebView) view.findViewById(R.id.web_view);
        initWebView();
        webView.computeScroll();

    }

    private void initWebView() {
        final WebSettings settings = webView.getSettings();
        settings.setAppCacheEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Initial page scale depends on the screen density.
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // For example, an hdpi screen starts at 94, mdpi at 68, and any other density, such as
        // xhdpi, at 80.
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            webView.setInitialScale(94);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            webView.setInitialScale(68);
        } else {
            webView.setInitialScale(80);
        }
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        // This fallback is kept when the package lookup throws, so the user agent still gets a
        // version suffix.
        String versionName = "1000";
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        // The suffix is appended to the WebView's default agent instead of replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + "  MzmApp/" + versionName);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(false);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setWebChromeClient(new PluginChromeClient(this));
        webView.setWebViewClient(new PluginWebViewClient(this));
    }

    // Returns the text between "key={" and the last "}".
    private String extractField(String original, String key) {
        // For "resultStatus={8000}" with the key resultStatus, begin is 0, the prefix is 14
        // characters long and the last brace is at 18, so substring(14, 18) gives 8000.
        String strBegin = key + "={";
        int begin = original.indexOf(strBegin);
        String endBegin = "}";
        int end = original.lastIndexOf(endBegin);
        return original.substring(begin + strBegin.length(), end);
    }

    /**
     * Created while the fragment is constructed, so it is bound to that thread's looper. Messages
     * from the WebView client and the retry button are handled there.
     */
    Handler handler = new PluginHandler(this);

    static class PluginChromeClient extends WebChromeClient {
        final BaseWebPluginFragment fragment;

        PluginChromeClient(BaseWebPluginFragment baseWebPluginFragment) {
            super();
            this.fragment = baseWebPluginFragment;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Sets the title as soon as the page reports it; onPageFinished sets it again from
            // view.getTitle().
            fragment.actionBar.getTvTitleLeft().setText(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

    }

    static class PluginWebViewClient extends WebViewClient {

        final BaseWebPluginFragment fragment;

        PluginWebViewClient(BaseWebPluginFragment baseWebPluginFragment) {
            super();
            this.fragment = baseWebPluginFragment;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            fragment.actionBar.getTvTitleLeft().setText(view.getTitle());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The checks run in this order and the first match wins: tel: links, the login URL
            // prefix, the product-detail key anywhere in the URL, then H5 pay URLs. Returning true
            // keeps the WebView from loading the URL itself.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fragment.startActivity(intent);
            } else if (url.startsWith(ApiUrl.APP_H5_LOGIN_URL.getValue())) {
                // Login is not started here. The handler shows the loading view and calls
                // FlymeAuth on its own thread.
                fragment.handler.sendEmptyMessage(MSG_LOGIN);
            } else if (url.contains(ApiUrl.APP_H5_DETAIL_HTML_KEY.getValue())) {
                Intent intent = new Intent(fragment.getContext(), DetailActivity.class);
                intent.putExtra("from_page", PageType.appweb.toString());
                // The whole page URL is appended to the detail-data URL and passed to
                // DetailActivity, with appweb as the source page.
                intent.putExtra("url", ApiUrl.APP_GET_DETAIL_DATA_URL.getUrl() + url);
                fragment.getActivity().startActivity(intent);
            } else {
                // When no order info is extracted, the URL falls through to return false, and the
                // WebView loads it as usual.
                final String payInfo = fragment.payTask.fetchOrderInfoFromH5PayUrl(url);
                if (!TextUtils.isEmpty(payInfo)) {
                    // h5Pay runs on a new thread so the UI thread is not held while it waits. Each
                    // intercepted pay URL starts its own thread.
                    Runnable payRunnable = new PayRunnable(this, payInfo);
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    return false;
                }
            }
            return true;
        }

    }

    /**
     * Runs on the worker thread. It calls h5Pay with the order info and, if a return URL comes
     * back and the activity is still there, passes it to PayResultRunnable on the UI thread.
     */
    static class PayRunnable implements Runnable {
        final PluginWebViewClient client;

        final String orderInfo;

        PayRunnable(PluginWebViewClient pluginWebViewClient, String orderInfo) {
            this.client = pluginWebViewClient;
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            // Skips payment entirely if the fragment has already lost its activity before the
            // thread runs.
            if (client.fragment.getActivity() != null) {
                H5PayResultModel result = client.fragment.payTask.h5Pay(orderInfo, true);
                // An empty a() result loads nothing, nor does a fragment left while paying.
                Activity activity = client.fragment.getActivity();
                if (!TextUtils.isEmpty(result.getReturnUrl()) && activity != null) {
                    activity.runOnUiThread(new PayResultRunnable(this, result));
                }
            }
        }
    }

    /**
     * Runs on the UI thread, as WebView requires, and loads the pay return URL into the fragment's
     * page.
     */
    static class PayResultRunnable implements Runnable {
        final PayRunnable parent;
        final H5PayResultModel payResult;

        PayResultRunnable(PayRunnable payRunnable, H5PayResultModel payResult) {
            this.parent = payRunnable;
            this.payResult = payResult;
        }

        @Override
        public void run() {
            parent.client.fragment.webView.loadUrl(payResult.getReturnUrl());
        }
    }

    static class PluginHandler extends Handler {
        final BaseWebPluginFragment fragment;

        PluginHandler(BaseWebPluginFragment baseWebPluginFragment) {
            super();
            this.fragment = baseWebPluginFragment;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    fragment.paying = false;
                    String text = (String) msg.obj;
                    // A null or empty obj only clears paying and shows no toast.
                    if (!TextUtils.isEmpty(text)) {
                        // msg.obj is read as semicolon-separated key={value} parts. Only a part
                        // starting with resultStatus sets the status, which stays null if no such
                        // part exists.
                        String[] strArr = text.split(";");
                        String resultStatus = null;
                        for (String str : strArr) {
                            if (str.startsWith("resultStatus")) {
                                resultStatus = fragment.extractField(str, "resultStatus");
                            }
                            if (str.startsWith("result")) {
                                fragment.extractField(str, "result");
                            }
                        }
                        // A status of 9000 shows the success toast and closes the activity. 8000
                        // shows the pending toast, and any other value, including null, shows the
                        // failure toast.
                        if (TextUtils.equals("9000", resultStatus)) {
                            Toast.makeText(MApplication.getInstance(), "支付成功", Toast.LENGTH_SHORT).show();
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().finish();
                            }
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(MApplication.getInstance(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MApplication.getInstance(), "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case MSG_PAY_CANCEL:
                    fragment.paying = false;
                    break;
                case MSG_LOGIN:
                    // PayCallback.onSuccess hides this loading view, and onError replaces it with
                    // an error view that has a retry button.
                    fragment.loadingLayout.showLoading();
                    if (fragment.getActivity() != null) {
                        FlymeAuth.getInstance().login(fragment.getActivity(), new PayCallback(this), null);
                    }
                    break;
            }

        }


    }

    /**
     * Receives the login result. Both handled outcomes check isAdded() first, so the views of a
     * detached fragment are not touched.
     */
    static class PayCallback implements AuthCallback {

        final PluginHandler handler;

        PayCallback(PluginHandler pluginHandler) {
            this.handler = pluginHandler;
        }

        @Override
        public void onSuccess(Object o) {
            if (handler.fragment.isAdded()) {
                handler.fragment.webView.reload();
                handler.fragment.loadingLayout.hide();
            }
        }

        @Override
        public void onError(AuthError authError) {
            if (handler.fragment.isAdded()) {
                // The retry listener re-sends MSG_LOGIN, so pressing it repeats the whole login
                // flow with a new PayCallback.
                handler.fragment.loadingLayout.showError(handler.fragment.getString(R.string.request_cloud_error_info), handler.fragment.getString(R.string.request_cloud_reconnect_info), new RetryClickListener(this));
            }
        }

        @Override
        public void onCancel() {
        }
    }

    static class RetryClickListener implements View.OnClickListener {
        final PayCallback callback;

        RetryClickListener(PayCallback payCallback) {
            this.callback = payCallback;
        }

        @Override
        public void onClick(View v) {
            callback.handler.fragment.handler.sendEmptyMessage(MSG_LOGIN);
        }
    }


}
