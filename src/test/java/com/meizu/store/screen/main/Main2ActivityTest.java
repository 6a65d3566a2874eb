/*
 * Tests the main screen against the StoreStub server under Robolectric: the splash ad and its
 * countdown, tab and page selection, the offline dialog, sign-in with its retry, sign-out and
 * cookie sync. Each test starts the server and registers the UpdateService binder before any
 * activity is built, then resets static state that an earlier test may have left behind. Tests
 * wait for background results with waitFor and move time forward by idling the main looper. The
 * public static helpers (bindUpdateService, open, page, tap) are meant for other screen tests to
 * reuse.
 */
package com.meizu.store.screen.main;

import static com.meizu.store.screen.detail.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.activity.SettingActivity;
import com.meizu.store.config.ApiUrl;
import com.meizu.store.oplog.OplogUploader;
import com.meizu.store.screen.productlist.ProductListActivity;
import com.meizu.store.update.UpdateService;
import com.meizu.store.util.PrefUtils;
import com.meizu.store.util.StoreKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * Kept beside the activity so a test can call newIntent or recreate on the same instance;
     * launch replaces both.
     */
    private ActivityController<Main2Activity> controller;
    private Main2Activity activity;

    /** The system binds UpdateService for the update check; under Robolectric the test hands its binder over. */
    public static void bindUpdateService() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the binder of a freshly set-up UpdateService under its component name, so any
        // bindService call for that component connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class),
                Robolectric.setupService(UpdateService.class).onBind(null));
    }

    /** Opens the app's main screen, which holds the pages with their presenters. */
    public static Main2Activity open() {
        // The binder must be registered first, because setup() runs onCreate through onResume and
        // the screen may bind the service on the way.
        bindUpdateService();
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    /** The screen's page (fragment) of the given type, or null. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Only the activity's own fragment manager is searched, and the first instance found in
        // its list order wins; fragments inside child managers are not seen.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        return null;
    }

    /** Taps the view and returns the screen it starts (not those the activity opened before). */
    public static Intent tap(Activity activity, View view) {
        // getNextStartedActivity removes each Intent it returns, so this empty loop drains the
        // queue until null.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens the activity opened before
        }
        // performClick returns false when the view has no click listener, which fails the test
        // here instead of returning a misleading Intent.
        assertTrue(view.performClick());
        // Null if the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Before
    public void startServer() throws Exception {
        StoreStub.start();
        bindUpdateService();
        // OplogUploader keeps the application it first saw; each test has a new one.
        Field context = OplogUploader.class.getDeclaredField("appContext");
        context.setAccessible(true);
        // The null target works because the field is static; without this reset, oplog uploads
        // would use the previous test's application.
        context.set(null, RuntimeEnvironment.getApplication());
        // The countdown's elapsed time is static; a test may end while it runs.
        MainPresenterImpl.elapsedTime = 0;
    }

    @After
    public void stopServer() {
        StoreStub.stop();
    }

    private void launch() {
        // setup() moves the activity through create, start and resume.
        controller = Robolectric.buildActivity(Main2Activity.class).setup();
        activity = controller.get();
    }

    private boolean visible(int id) {
        // Only VISIBLE counts: INVISIBLE and GONE both give false, and an id missing from the
        // layout throws a NullPointerException.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String countdown() {
        return ((TextView) activity.findViewById(R.id.ad_user_name)).getText().toString();
    }

    private boolean signedIn() {
        // Reads the presenter's flag directly, so the presenter must be a MainPresenterImpl or the
        // cast fails.
        return ((MainPresenterImpl) activity.presenter).loggedIn;
    }

    @Test
    public void startShowsSplashAdCountdownThenHome() {
        launch();
        // Waits for both the countdown and sign-in, so the countdown text is read before any
        // looper time has passed.
        waitFor(() -> visible(R.id.ad_user_name_layout) && signedIn());
        assertTrue(visible(R.id.iv_ad_fullscreen_image));
        // The countdown drops by one per second of looper time: "3", then "2" after one second;
        // after two more seconds the ad layout is hidden.
        assertEquals("3", countdown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", countdown());
        assertTrue(visible(R.id.ad_fullscreen_layout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(visible(R.id.ad_fullscreen_layout));
        // Once the ad closes, the home tab is the selected one.
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
        // The automatic update check runs once the page shows; the stand-in offers a newer version.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.new_version) != null);
    }

    @Test
    public void adTapOpensTargetAndCountdownTapSkips() {
        launch();
        waitFor(() -> visible(R.id.ad_user_name_layout) && signedIn());
        // The ad image's click starts the product list with the ad's target URL in the "url"
        // extra.
        activity.findViewById(R.id.iv_ad_fullscreen_image).performClick();
        Intent target = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), target.getComponent().getClassName());
        assertTrue(target.getStringExtra("url").startsWith("http://app.store.res.shop.example/shopapp/list"));

        // A second activity is built the same way as launch(), so the skip path starts from a
        // fresh countdown.
        controller = Robolectric.buildActivity(Main2Activity.class).setup();
        activity = controller.get();
        waitFor(() -> visible(R.id.ad_user_name_layout) && signedIn());
        // A tap on the countdown closes the ad at once instead of waiting for zero.
        activity.findViewById(R.id.ad_user_name_layout).performClick();
        assertFalse(visible(R.id.ad_fullscreen_layout));
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void tabTapsAndSwipesSelectPages() {
        launch();
        waitFor(this::signedIn);
        // Closes the ad first, as the previous test shows a countdown tap does, before the tabs
        // are tested.
        activity.findViewById(R.id.ad_user_name_layout).performClick();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpage_main_content);
        activity.findViewById(R.id.tab_category).performClick();
        // Tabs map to pager pages: home 0, category 1, user 2.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tab_category).isSelected());
        assertFalse(activity.findViewById(R.id.tab_home).isSelected());
        // Changing the page in code also moves the tab selection, so selection follows the pager
        // and not only tab taps.
        pager.setCurrentItem(2);
        assertTrue(activity.findViewById(R.id.tab_user).isSelected());
        assertFalse(activity.findViewById(R.id.tab_category).isSelected());
        activity.findViewById(R.id.tab_home).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees the device as offline; the setting stays in
        // place for every activity launched later in the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineDialogEitherButtonCloses() {
        goOffline();
        launch();
        // The offline dialog is already showing right after setup, without any looper idling.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel does more than dismiss: it also finishes the activity.
        assertTrue(activity.isFinishing());

        // Still offline, so the second activity shows its own dialog, which getLatestDialog now
        // returns.
        launch();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.wifi_settings).performClick();
        // The Wi-Fi button starts the system Wi-Fi settings action and, like cancel, closes the
        // dialog and finishes the screen.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newIntentWhileSignedOutSignsIn() {
        goOffline();
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Restores a connected Wi-Fi network before the new Intent arrives, so the activity sees
        // the network as back.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        // newIntent delivers onNewIntent to the same activity, which dismisses the offline dialog
        // and goes on to sign in.
        controller.newIntent(new Intent(activity, Main2Activity.class));
        assertFalse(dialog.isShowing());
        waitFor(this::signedIn);
    }

    @Test
    public void signInErrorRetriesAfterADelay() {
        String key = StoreKey.FLYME_LOGIN_REFRESH_TOKEN.getValue();
        // Seeds the refresh token with "refused" before launch, so the first sign-in runs with it
        // and fails.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), key, "refused");
        launch();
        // After the failed sign-in, the activity clears the stored refresh token to an empty
        // string.
        waitFor(() -> PrefUtils.getString(activity, key, "").isEmpty());
        assertFalse(signedIn());
        // The retry is scheduled on the main looper; one second of idling lets it run, and this
        // time sign-in succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(this::signedIn);
    }

    @Test
    public void signOutFromSettingsSignsInAgain() {
        launch();
        waitFor(this::signedIn);
        // The token before sign-out, kept to prove that a different one is issued afterwards.
        String refresh = PrefUtils.getString(activity, StoreKey.FLYME_LOGIN_REFRESH_TOKEN.getValue(), "");
        // Skips the ad so that the settings entry on the user page can be reached.
        activity.findViewById(R.id.ad_user_name_layout).performClick();
        activity.findViewById(R.id.user_settings).performClick();
        // Settings is started for a result, and the activity learns of the sign-out from that
        // result.
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // Robolectric does not launch started activities, so SettingActivity is built here from
        // the recorded Intent.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, forResult.intent).setup().get();
        settings.findViewById(R.id.logout_item).performClick();
        // Hands the settings screen's result code back to the main activity by hand, which
        // triggers a new sign-in.
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(settings).getResultCode(), null);
        waitFor(() -> {
            String now = PrefUtils.getString(activity, StoreKey.FLYME_LOGIN_REFRESH_TOKEN.getValue(), "");
            // Passes only once a new, non-empty token is stored, which shows that sign-in ran
            // again.
            return !now.isEmpty() && !now.equals(refresh);
        });
        // Guards against comparing with an empty token, which would make the wait above pass
        // trivially.
        assertNotEquals("", refresh);
    }

    @Test
    public void cookieSyncSetsMallCookiesAndStoresUid() {
        launch();
        // The cookie sync stores the uid under this preference key once it finishes; the test
        // waits for that.
        waitFor(() -> !PrefUtils.getString(activity, "STORE_OPLOG_COOKIEBEAN_UID", "").isEmpty());
        assertEquals("10001", PrefUtils.getString(activity, "STORE_OPLOG_COOKIEBEAN_UID", ""));
        // Both session cookies must be set for the mall URL, not only the stored uid.
        String cookies = CookieManager.getInstance().getCookie(ApiUrl.APP_MALL_URL.getUrl());
        assertNotNull(cookies);
        assertTrue(cookies, cookies.contains("STORESESSIONID="));
        assertTrue(cookies, cookies.contains("MEIZUSTORESESSIONVAL="));
    }
}
