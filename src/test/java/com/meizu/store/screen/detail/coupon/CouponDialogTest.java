/*
 * Covers the coupon dialog that the detail screen's coupon_layout opens, and the CouponListLayout
 * strip. The dialog test signs in, opens item 101 through DetailActivityTest's helpers, and
 * follows one claim through its success toast, its repeat toast and its network failure toast. The
 * strip test feeds coupon lists straight to the layout, built on a plain Activity, with no detail
 * screen involved.
 */
package com.meizu.store.screen.detail.coupon;

import static com.meizu.store.screen.detail.DetailActivityTest.open;
import static com.meizu.store.screen.detail.DetailActivityTest.tapForPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.net.response.coupon.CouponInfo;
import com.meizu.store.screen.detail.DetailActivity;
import com.meizu.store.screen.detail.couponlist.CouponListLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The coupon dialog of item 101 (PHONE100 and ALL20) against the stand-in server, and the coupon strip. */
@RunWith(RobolectricTestRunner.class)
public class CouponDialogTest {
    /**
     * A plain Activity, used only as the context that builds the strip outside the detail screen.
     */
    private Activity activity;

    @Before
    public void setUp() {
        StoreStub.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StoreStub.stop();
    }

    /**
     * Sets only the key, name, type and the consumption and reduction quotas; every other field
     * keeps its default.
     */
    private static CouponInfo coupon(String key, String name, int type, int consumption, int reduction) {
        CouponInfo coupon = new CouponInfo();
        coupon.setCouponKey(key);
        coupon.setCouponName(name);
        coupon.setCouponType(type);
        coupon.setConsumptionQuota(consumption);
        coupon.setReductionQuota(reduction);
        return coupon;
    }

    private static void settle() {
        // Advances the main looper clock by 100 ms, running posts and short delays that a click
        // schedules, such as rebinding a row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitForToast(final String text) {
        // Waits for the latest toast to carry the text, settles, then asserts again, so a
        // different toast shown after the wait still fails the test.
        StoreStub.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Position 1 is bound with its amount, type label, threshold and an unchecked image. The first
     * claim succeeds and checks the image, and a second claim gets the already-claimed toast. With
     * StoreStub stopped, a claim at position 0 gets the network error, and confirm dismisses the
     * dialog.
     */
    @Test
    public void claimSucceedsOnceThenShowsTheServersOrTheTransportError() throws Exception {
        StoreStub.signIn();
        final DetailActivity detail = open(101).get();
        PopupWindow dialog = tapForPopup(detail, R.id.coupon_layout);
        assertTrue(dialog instanceof CouponDialog);
        // Lets the dialog's list lay out, since findViewHolderForAdapterPosition finds only rows
        // that are laid out.
        settle();
        RecyclerView list = (RecyclerView) dialog.getContentView().findViewById(R.id.recycler_view);
        CouponViewHolder row = (CouponViewHolder) list.findViewHolderForAdapterPosition(1);
        assertNotNull(row);
        assertEquals("¥20", row.amountText.getText().toString());
        assertEquals("(多品券)", row.typeText.getText().toString());
        assertEquals("满200元可用", row.thresholdText.getText().toString());
        assertEquals(R.drawable.ic_normal, shadowOf(row.checkImage.getDrawable()).getCreatedFromResId());

        row.backgroundView.performClick();
        waitForToast("领取成功");
        // The holder is looked up again because the adapter may rebind position 1 with another
        // holder after the claim.
        row = (CouponViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(R.drawable.ic_checked, shadowOf(row.checkImage.getDrawable()).getCreatedFromResId());

        row.backgroundView.performClick();
        waitForToast("您已领取过该优惠券");

        // with the server gone the claim ends in the transport error
        StoreStub.stop();
        ((CouponViewHolder) list.findViewHolderForAdapterPosition(0)).backgroundView.performClick();
        waitForToast("网络请求失败!");
        dialog.getContentView().findViewById(R.id.confirm_button).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Five coupons give only three labels. An empty list then hides the strip and removes every
     * label.
     */
    @Test
    public void stripShowsUpToThreeLabelsAndHidesWhenEmpty() {
        CouponListLayout strip = new CouponListLayout(activity);
        List<CouponInfo> coupons = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            // Coupon i has type i % 2 + 1, consumption 100 * i and reduction 10 * i, so the third
            // label comes from i = 3 and reads with 300 and 30.
            coupons.add(coupon("K" + i, "券" + i, i % 2 + 1, 100 * i, 10 * i));
        }
        strip.setCoupons(coupons);
        LinearLayout labels = (LinearLayout) strip.findViewById(R.id.coupon_container);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(3, labels.getChildCount());
        assertEquals("满300减30", ((TextView) labels.getChildAt(2)).getText().toString());
        strip.setCoupons(Collections.<CouponInfo>emptyList());
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(0, labels.getChildCount());
    }
}
