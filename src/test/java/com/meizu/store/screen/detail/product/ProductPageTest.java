/*
 * Exercises ProductFragment, the product page inside DetailActivity, against StoreStub. openItem
 * opens an item with DetailActivityTest.open, waits until the fragment's presenter holds a
 * ProductDetailModel, and keeps the activity and fragment for the text and view helpers. pick taps
 * spec chips through the model's config list, just as the spec popup would. The tests follow
 * choices into price, stock, quantity and the buy button, and then cover the package chooser's
 * result, the service and address popups, the pull-up detail pages, timed and panic-buy items, and
 * the order map handed to ProductOrderActivity.
 */
package com.meizu.store.screen.detail.product;

import static com.meizu.store.screen.detail.DetailActivityTest.open;
import static com.meizu.store.screen.detail.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.bean.SerializableBean;
import com.meizu.store.bean.product.PackageChooseBean;
import com.meizu.store.bean.product.PackageSerializableBean;
import com.meizu.store.bean.product.ProductConfigBean;
import com.meizu.store.bean.product.ProductConfigItemBean;
import com.meizu.store.screen.detail.DetailActivity;
import com.meizu.store.screen.main.Main2ActivityTest;
import com.meizu.store.screen.order.ProductOrderActivity;
import com.meizu.store.screen.packagechoose.PackageActivity;
import com.meizu.store.widget.view.AnimatedTipPopupWindow;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The product page of the detail screen against the stand-in server. Item 101 has two spec groups
 * (珍珠白 out of stock, 6GB+128GB 300 more), the standard package 0 and a package 1 with earphones
 * (79), a 90% discount, two coupons and fast arrival.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    /**
     * Set by openItem, and every helper below reads them, so each test must call openItem first.
     */
    DetailActivity activity;
    ProductFragment fragment;

    @Before
    public void startServer() {
        StoreStub.start();
    }

    @After
    public void stopServer() {
        StoreStub.stop();
    }

    void openItem(int itemId) {
        activity = open(itemId).get();
        // The fragment is looked up on every poll because it may not exist yet. Waiting for
        // productModel ensures the spec data that pick and model read is loaded.
        waitFor(() -> findFragment() != null && findFragment().isAdded() && findFragment().presenter != null
                && ((ProductDetailPresenterImpl) findFragment().presenter).productModel != null);
        fragment = findFragment();
        // One more idle so that posts made while binding the model run before the first
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    ProductFragment findFragment() {
        return Main2ActivityTest.page(activity, ProductFragment.class);
    }

    String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    View view(int id) {
        return fragment.getView().findViewById(id);
    }

    ProductDetailModel model() {
        // Casts to the implementation because productModel is read from it rather than from the
        // presenter's declared type.
        return ((ProductDetailPresenterImpl) fragment.presenter).productModel;
    }

    /** Taps the spec chip of the group and item, as the spec popup shows it. */
    void pick(String configId, int itemId) {
        // Every group whose id matches is scanned, and if none matches nothing is tapped. Items
        // are keyed by their id as a string, so group 2, item 22 uses the key "22".
        for (ProductConfigBean config : model().getConfigList()) {
            if (config.id.equals(configId)) {
                ProductConfigItemBean item = config.configItemMap.get(String.valueOf(itemId));
                item.getItemView().performClick();
            }
        }
        // Idles so the price, stock and buy button have updated before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    PopupWindow openSpecPopup() {
        // mask_view opens the spec popup, which is then read as the shadow application's latest
        // popup and must be showing.
        view(R.id.mask_view).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void showsTheProduct() {
        openItem(101);
        assertEquals("星辰手机 Pro", text(R.id.text_title));
        assertEquals("全面屏旗舰", text(R.id.text_subtitle));
        assertEquals(1, ((ViewPager) view(R.id.banner_pager)).getAdapter().getCount());
        assertEquals("¥2499.00", text(R.id.text_sale_price));
        assertEquals("曜石黑 , 4GB+64GB", text(R.id.promo_text).trim());
        assertEquals(" × 1", text(R.id.text_stock));
        assertEquals(View.VISIBLE, view(R.id.service_entry_panel).getVisibility());
        assertEquals(activity.getString(R.string.detail_service_guarantee), text(R.id.text_service_1));
        assertEquals(View.VISIBLE, view(R.id.loaded_panel).getVisibility());
        assertEquals("由商城自营发货，7天无理由退货提供售后服务", text(R.id.loaded_text));
        assertEquals(2, ((ViewGroup) view(R.id.coupon_layout).findViewById(R.id.coupon_container)).getChildCount());
        // no package chosen yet: the badge offers the packages
        assertEquals(View.VISIBLE, view(R.id.badge_text).getVisibility());
    }

    /**
     * The standard package makes the default combination buyable at the discount. A larger memory
     * option raises the price, and an out-of-stock colour disables buying while the popup stays
     * open.
     */
    @Test
    public void specPopupPicksACombinationAndThePriceAndStockFollow() {
        openItem(101);
        PopupWindow popup = openSpecPopup();
        pick(ProductConfigBean.PACKAGE_ID, 0);
        // the standard package makes the combination buyable, at the 90% discount
        assertEquals("¥2499.00", text(R.id.text_original_price));
        // 2499.00 at 90% gives 2249.10.
        assertEquals("¥2249.10", text(R.id.text_sale_price));
        assertEquals("限时优惠", text(R.id.load_error_text));
        assertTrue(text(R.id.text_discount), text(R.id.text_discount).matches("距活动结束[12]天"));
        assertEquals(activity.getString(R.string.product_buy_choosen), text(R.id.button_buy));
        assertTrue(view(R.id.button_buy).isEnabled());

        pick("2", 22);
        // Group 2, item 22 is 6GB+128GB at 300 more: (2499 + 300) * 0.9 = 2519.10.
        assertEquals("¥2519.10", text(R.id.text_sale_price));
        assertEquals("曜石黑 , 6GB+128GB , 官方标配", text(R.id.promo_text).trim());

        // Group 1, item 12 is out of stock. A tap on the disabled button still reaches its click
        // handling and shows the sold-out toast.
        pick("1", 12);
        assertEquals("暂时缺货", text(R.id.button_buy));
        assertFalse(view(R.id.button_buy).isEnabled());
        view(R.id.button_buy).performClick();
        assertEquals(activity.getString(R.string.selected_sold_out), ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
    }

    /**
     * Quantity starts at 1 with minus disabled. Plus and minus step it by one, and the total
     * follows.
     */
    @Test
    public void minusAndPlusChangeTheQuantityWithinTheLimit() {
        openItem(101);
        PopupWindow popup = openSpecPopup();
        pick(ProductConfigBean.PACKAGE_ID, 0);
        View plus = popup.getContentView().findViewById(R.id.increase_decrease_plus);
        View minus = popup.getContentView().findViewById(R.id.increase_decrease_minus);
        assertFalse(minus.isEnabled());
        plus.performClick();
        assertEquals(" × 2", text(R.id.text_stock));
        // Two at 2249.10 gives 4498.20.
        assertEquals("¥4498.20", text(R.id.text_delivery));
        assertTrue(minus.isEnabled());
        minus.performClick();
        assertEquals(" × 1", text(R.id.text_stock));
        // the item's buy limit is 5
        for (int i = 0; i < 4; i++) {
            plus.performClick();
        }
        assertEquals(" × 5", text(R.id.text_stock));
        // Four taps from 1 reach the limit of 5, after which plus is disabled.
        assertFalse(plus.isEnabled());
    }

    /**
     * Choosing package 1 opens PackageActivity for a result instead of applying the package. The
     * test hands back the chooser's own package 1 as pkg_bean_item and checks that it is applied.
     */
    @Test
    public void packageChoiceOpensTheChooserAndItsResultIsApplied() {
        openItem(101);
        openSpecPopup();
        pick(ProductConfigBean.PACKAGE_ID, 1);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageActivity.class.getName(), started.intent.getComponent().getClassName());
        PackageChooseBean chooseBean = (PackageChooseBean) started.intent.getSerializableExtra("package_choose_bean");
        assertEquals(1, chooseBean.mCurPackageId);
        assertNotNull(chooseBean.countDownId);

        PackageSerializableBean chosen = chooseBean.mPkgList.get(1);
        assertEquals("耳机套餐", chosen.name);
        // receiveResult delivers the result to the activity, and the idle that follows runs
        // whatever the result handling posts.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("pkg_bean_item", chosen));
        shadowOf(Looper.getMainLooper()).idle();
        // the discounted phone plus the earphones (79)
        assertEquals("¥2328.10", text(R.id.text_sale_price));
        assertEquals("曜石黑 , 4GB+64GB , 耳机套餐", text(R.id.promo_text).trim());
        // Once a package is chosen the badge is hidden.
        assertEquals(View.GONE, view(R.id.badge_text).getVisibility());
    }

    @Test
    public void serviceListShowsOneRowPerService() {
        // Tapping the service entry opens a popup with one row for each of item 101's four
        // services.
        openItem(101);
        view(R.id.service_entry_panel).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup rows = popup.getContentView().findViewById(R.id.popupContentLayout);
        assertEquals(4, rows.getChildCount());
    }

    /**
     * Picks a four-level address in the picker opened by secondary_button. The address shows in
     * tag_text and fast arrival appears, and the address is still shown after the screen is opened
     * again.
     */
    @Test
    public void addressPickerSavesTheAddressAndFastArrivalFollows() {
        openItem(101);
        openSpecPopup().dismiss();
        pick(ProductConfigBean.PACKAGE_ID, 0);
        view(R.id.secondary_button).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = picker.getContentView().findViewById(R.id.addressList);
        // Each level loads asynchronously. The loop waits until the first row shows the expected
        // name, then taps row 0, which moves the picker to the next level.
        for (String name : new String[]{"北京", "北京市", "东城区", "东华门街道"}) {
            waitFor(() -> list.getAdapter().getCount() > 0 && name.equals(((TextView) list.getAdapter()
                    .getView(0, null, list).findViewById(R.id.addressItemText)).getText().toString()));
            list.performItemClick(null, 0, 0);
        }
        assertEquals("北京市  东城区  东华门街道", text(R.id.tag_text));
        // The fast arrival text appears only after a later load, so it is waited for.
        waitFor(() -> view(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("23:00前付款，今日送达", text(R.id.empty_text));

        // Finishing and reopening builds a new activity; seeing the address again shows it was
        // kept outside the activity.
        activity.finish();
        openItem(101);
        assertEquals("北京市  东城区  东华门街道", text(R.id.tag_text));
    }

    @Test
    public void timedShelfItemCountsDown() {
        // Item 103 is on a timed shelf: its status shows an hour countdown, and the buy button
        // asks for a combination.
        openItem(103);
        TextView status = (TextView) view(R.id.status_text);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertTrue(status.getText().toString().matches("距开售还有[12]小时.*秒"));
        assertEquals(activity.getString(R.string.detail_product_no_combo_choosen), text(R.id.button_buy));
    }

    @Test
    public void pullingUpShowsTheDetailPagesAndTabs() {
        openItem(101);
        fragment.scrollView.scrollTo(0, fragment.headerView.getHeight());
        drag(400, 50);
        assertEquals(View.GONE, activity.findViewById(R.id.content_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_title).getVisibility());
        assertEquals(3, fragment.pager.getAdapter().getCount());
        assertTrue(view(R.id.tab_first).isSelected());

        // pulling down while the page is at its top goes back to the product
        drag(50, 300);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_title).getVisibility());

        view(R.id.tab_second).performClick();
        assertEquals(1, fragment.pager.getCurrentItem());
    }

    /**
     * Buying with package 0 opens ProductOrderActivity with quantity 1 and package 0 in the order
     * map.
     */
    @Test
    public void buyOnANormalItemOpensTheOrderPageWithTheOrderMap() {
        openItem(101);
        openSpecPopup().dismiss();
        pick(ProductConfigBean.PACKAGE_ID, 0);
        view(R.id.button_buy).performClick();
        Map<?, ?> order = orderMap(shadowOf(activity).getNextStartedActivity());
        assertEquals("1", order.get("numbers"));
        assertEquals("0", order.get("package_id"));
        assertEquals("101011", order.get(""));
    }

    /**
     * Item 301 is a panic-buy item. After signing in, the test waits for the button to enable,
     * taps buy and sees the queue tip popup, which has closed by the time the order page opens
     * with a queued token.
     */
    @Test
    public void panicBuyQueuesAndOpensTheOrderPageOnStock() throws Exception {
        StoreStub.signIn();
        openItem(301);
        waitFor(() -> view(R.id.button_buy).isEnabled());
        view(R.id.button_buy).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof AnimatedTipPopupWindow);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Map<?, ?> order = orderMap(shadowOf(activity).getNextStartedActivity());
        assertTrue(((String) order.get("token")).startsWith("Q301-10001-"));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /**
     * Item 302 is off the shelf, so it shows the not-on-sale status, a disabled buy button and the
     * sold-out mark.
     */
    @Test
    public void panicBuyItemOffShelfShowsSo() {
        openItem(302);
        assertEquals(activity.getString(R.string.product_sale_state_not_on_sale), text(R.id.status_text));
        assertEquals(activity.getString(R.string.product_sale_state_not_on_sale_desc), text(R.id.button_buy));
        assertFalse(view(R.id.button_buy).isEnabled());
        assertEquals(View.VISIBLE, view(R.id.sold_out_text).getVisibility());
    }

    static Map<?, ?> orderMap(Intent started) {
        // Checks that the Intent targets ProductOrderActivity, then unwraps order_map from its
        // SerializableBean. The map is untyped, so the values are compared as the strings they
        // hold in these tests.
        assertEquals(ProductOrderActivity.class.getName(), started.getComponent().getClassName());
        return (Map<?, ?>) ((SerializableBean) started.getSerializableExtra("order_map")).getOb();
    }

    /** A finger moving on the drag layout from fromY to toY. */
    void drag(float fromY, float toY) {
        View drag = view(R.id.drag_layout);
        // All events share one down time, with event times 10 ms apart. The first move goes
        // through the midpoint, so a drag from 400 to 50 passes 225.
        long t = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
