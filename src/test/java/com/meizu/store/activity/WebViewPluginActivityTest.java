/*
 * Exercises WebViewPluginActivity with Robolectric's ShadowWebView, which records loads, history
 * entries, back calls and reloads instead of rendering pages. setUp starts the local server and
 * opens the coupon page with a title extra. Each test then reads the shadow, or calls the
 * activity's WebViewClient and WebChromeClient directly. Together the tests cover the title and
 * user agent, going back through history, link routing to the dialer, the detail screen or an
 * in-page load, the sign-in link's error and retry, and the pay link's return URL.
 */
package com.meizu.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.screen.detail.DetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;

/** The H5 page screen as the user centre opens it; Robolectric's WebView records what it is handed. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPluginActivityTest {
    private WebViewPluginActivity activity;
    private WebView web;

    @Before
    public void setUp() {
        // Started before the activity, so its first requests reach the server through the proxy;
        // tearDown stops it again.
        StoreStub.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewPluginActivity.class)
                .putExtra("url", ApiUrl.APP_USER_COUPON_URL.getUrl()).putExtra("title", "优惠券");
        activity = Robolectric.buildActivity(WebViewPluginActivity.class, intent).setup().get();
        web = (WebView) activity.findViewById(R.id.web_view);
    }

    @After
    public void tearDown() {
        StoreStub.stop();
    }

    private String leftTitle() {
        return ((TextView) activity.findViewById(R.id.action_bar_left_title)).getText().toString();
    }

    @Test
    public void loadsUrlWithTitleAndUserAgentBackGoesThroughHistoryCloseFinishes() {
        ShadowWebView shadow = shadowOf(web);
        assertEquals(ApiUrl.APP_USER_COUPON_URL.getUrl(), shadow.getLastLoadedUrl());
        // The WebView's default user agent is kept, and the app marker with its version is
        // appended after two spaces.
        assertTrue(web.getSettings().getUserAgentString().endsWith("  MzmApp/1.0.0"));
        assertEquals("优惠券", leftTitle());
        // Calls the chrome client as a loading page would; a page title replaces the title given
        // in the intent.
        shadow.getWebChromeClient().onReceivedTitle(web, "我的优惠券");
        assertEquals("我的优惠券", leftTitle());

        // Two history entries make canGoBack true, so back must step back once instead of
        // finishing.
        shadow.pushEntryToHistory(ApiUrl.APP_USER_COUPON_URL.getUrl());
        shadow.pushEntryToHistory("http://mall.shop.example/member/coupon?page=2");
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // The action bar button closes the screen whatever the history holds.
        activity.findViewById(R.id.action_bar_left_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneAndProductLinksOpenDialerAndDetailOthersLoadInPage() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A return value of true means the activity handled the link itself, here by starting a
        // view intent for the dialer.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4006886688"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:4006886688"), dial.getData());

        // A link built from APP_H5_DETAIL_HTML_KEY counts as a product page; it opens
        // DetailActivity with the detail data URL put in front of the link.
        String product = "http://" + ApiUrl.APP_H5_DETAIL_HTML_KEY.getValue() + "1001.html";
        assertTrue(client.shouldOverrideUrlLoading(web, product));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ApiUrl.APP_GET_DETAIL_DATA_URL.getUrl() + product, detail.getStringExtra("url"));
        assertEquals("appweb", detail.getStringExtra("from_page"));

        // Any other link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://mall.shop.example/member/coupon?page=2"));
    }

    @Test
    public void signInLinkShowsErrorWithRetryAndReloadsOnceSignedIn() {
        // Stopping the server first makes the sign-in request fail.
        StoreStub.stop();
        View loading = activity.findViewById(R.id.loading_layout);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ApiUrl.APP_H5_LOGIN_URL.getValue() + "?from=coupon"));
        // The loading layout appears at once, before any reply comes back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, loading.getVisibility());
        TextView retry = (TextView) activity.findViewById(R.id.action_text_view);
        // Volley answers on its own threads, so the looper is idled until the retry text appears.
        StoreStub.idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("账号登录失败", ((TextView) activity.findViewById(R.id.loading_title_text_view)).getText().toString());
        assertEquals("重新登录", retry.getText().toString());
        assertEquals(0, shadowOf(web).getReloadInvocations());

        // With the server running again, retry signs in, reloads the page exactly once and hides
        // the loading layout.
        StoreStub.start();
        retry.performClick();
        StoreStub.idleUntil(() -> shadowOf(web).getReloadInvocations() > 0);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void payLinkGoesToPayTaskAndUnpaidThePageStays() throws Exception {
        String back = "http://mall.shop.example/order/result";
        // The return URL is encoded as a query value inside the pay link.
        String pay = "http://cashier.pay.example/h5pay?order=42&return_url=" + URLEncoder.encode(back, "UTF-8");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pay));
        // Waits until the page is sent back to the return URL; unpaid, the loaded URL carries the
        // order number and paid=0, and the screen stays open.
        StoreStub.idleUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith(back));
        assertEquals(back + "?order=42&paid=0", shadowOf(web).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }
}
