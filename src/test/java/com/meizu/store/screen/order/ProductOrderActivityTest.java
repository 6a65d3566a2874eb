/*
 * Opens the order page the way the product page's "buy" does and checks that its WebView loads the
 * order center URL built from the order map. It also checks that a recreated activity loads the
 * same URL in a single fragment, that the back key walks back through WebView history instead of
 * closing, and that the action bar arrow always finishes.
 */
package com.meizu.store.screen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.bean.SerializableBean;
import com.meizu.store.config.ApiUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.LinkedHashMap;
import java.util.Map;

/** The order page as the product page's "buy" opens it, with the order map in a SerializableBean. */
@RunWith(RobolectricTestRunner.class)
public class ProductOrderActivityTest {
    @Test
    public void loadsOrderCenterWithOrderMapBackKeyGoesThroughHistoryArrowCloses() {
        // A LinkedHashMap keeps insertion order, so the query lists itemId before remark, exactly
        // as the expected URL does.
        Map<String, String> order = new LinkedHashMap<>();
        order.put("itemId", "1001");
        order.put("remark", "送 货");
        SerializableBean bean = new SerializableBean();
        bean.setOb(order);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductOrderActivity.class).putExtra("order_map", bean);
        ActivityController<ProductOrderActivity> controller = Robolectric.buildActivity(ProductOrderActivity.class, intent).setup();
        ProductOrderActivity activity = controller.get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        // The query is built as key=value& for each entry, with a trailing "&"; values are
        // form-encoded, so the space becomes "+" and non-ASCII characters become UTF-8 percent
        // escapes.
        String url = ApiUrl.APP_ORDER_CENTER_URL.getUrl() + "?itemId=1001&remark=%E9%80%81+%E8%B4%A7&";
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals("确认订单", ((TextView) activity.findViewById(R.id.action_bar_left_title)).getText().toString());

        // a restarted page loads the order again in its one page
        activity = controller.recreate().get();
        web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        assertEquals(url, web.getLastLoadedUrl());
        // After recreate the restored fragment is reused, not joined by a second one.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        // Two history entries let the WebView go back, so the back key calls goBack and returns
        // true instead of finishing.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory("http://mall.shop.example/order/address");
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // The arrow finishes the page even though WebView history remains.
        activity.findViewById(R.id.action_bar_left_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
