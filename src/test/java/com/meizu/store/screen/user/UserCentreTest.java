/*
 * Checks the user tab of Main2Activity with 测试用户 signed in: the name and loaded avatar, and that
 * each entry row starts WebViewPluginActivity with its ApiUrl and title string. signIn() runs
 * before every test. It resets Picasso, starts StoreStub, opens the main screen through
 * Main2ActivityTest.open(), switches to the user tab and waits for the name. stopServer() stops
 * StoreStub afterwards.
 */
package com.meizu.store.screen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.activity.WebViewPluginActivity;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.screen.main.Main2Activity;
import com.meizu.store.screen.main.Main2ActivityTest;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    private Main2Activity activity;

    @Before
    public void signIn() throws Exception {
        // A load still pending when an earlier test ended never completes (Robolectric clears the main looper between
        // tests), and Picasso's singleton would join this test's avatar request to it: the test gets a fresh Picasso.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        // Setting the static field to null makes the next Picasso lookup build a new instance.
        picasso.set(null, null);
        StoreStub.start();
        activity = Main2ActivityTest.open();
        activity.findViewById(R.id.tab_user).performClick();
        TextView name = (TextView) activity.findViewById(R.id.user_name);
        // Each test may assume the user data has loaded, since this returns only once the name
        // reads 测试用户.
        StoreStub.idleUntil(() -> "测试用户".equals(name.getText().toString()));
    }

    @After
    public void stopServer() {
        StoreStub.stop();
    }

    @Test
    public void showsSignedInNameAndAvatar() {
        // The name must stay as loaded during sign-in.
        assertEquals("测试用户", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        ImageView avatar = (ImageView) activity.findViewById(R.id.user_avatar);
        // Picasso shows what it loaded (not the placeholder) as its own drawable. It hands loads to the main thread in
        // batches after a delay on Robolectric's clock, so the clock moves while waiting.
        StoreStub.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return avatar.getDrawable() != null && "PicassoDrawable".equals(avatar.getDrawable().getClass().getSimpleName());
        });
        assertEquals("PicassoDrawable", avatar.getDrawable().getClass().getSimpleName());
    }

    @Test
    public void entriesOpenTheirWebPages() {
        // The three arrays are parallel: index i pairs a row id with its ApiUrl and its title
        // string, so they must keep the same length and order.
        int[] entries = {R.id.user_order_all, R.id.user_order_payment, R.id.user_order_send, R.id.user_order_receive,
                R.id.user_address, R.id.user_insurance, R.id.user_red_packet, R.id.user_coupon, R.id.user_phoneselect,
                R.id.user_mcycle, R.id.user_marrive, R.id.user_contact, R.id.user_feedback};
        ApiUrl[] urls = {ApiUrl.APP_USER_ORDER_ALL_URL, ApiUrl.APP_USER_ORDER_UNPAY_URL, ApiUrl.APP_USER_ORDER_PAID_URL,
                ApiUrl.APP_USER_ORDER_ONROAD_URL, ApiUrl.APP_USER_ADDRESS_URL, ApiUrl.APP_USER_INSURANCE_URL,
                ApiUrl.APP_USER_RED_PACKET_URL, ApiUrl.APP_USER_COUPON_URL, ApiUrl.APP_USER_PHONE_URL,
                ApiUrl.APP_USER_MCYCLE_URL, ApiUrl.APP_USER_MARRIVE_URL, ApiUrl.APP_USER_CONTACT_URL,
                ApiUrl.APP_USER_SUGGEST_URL};
        int[] titles = {R.string.user_order_all, R.string.user_order_pay_pending, R.string.user_order_pay_send,
                R.string.user_order_pay_receive, R.string.user_address, R.string.user_insurance,
                R.string.user_red_packet, R.string.user_coupon, R.string.user_phoneselect, R.string.user_mcycle,
                R.string.user_marrive, R.string.user_contact, R.string.user_suggest};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewPluginActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i].getUrl(), intent.getStringExtra("url"));
            assertEquals(activity.getString(titles[i]), intent.getStringExtra("title"));
        }
        // After the loop has taken every intent, the refund row must start nothing, so the next
        // started activity is null.
        activity.findViewById(R.id.user_order_refund).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
