/*
 * Drives the package chooser with the Intent that the product page of item 101 really starts, so
 * page order, preselection and prices come from the StoreStub data. It checks the tabs, the price
 * lines per page, the version popup for the earphones, the confirm result and the cancel path. It
 * also checks the fallback to the first package and version when nothing matching is preselected.
 * chooserIntent builds the Intent, start runs the activity and idles the looper, and itemRow finds
 * the row on the page that is on screen.
 */
package com.meizu.store.screen.packagechoose;

import static com.meizu.store.screen.detail.DetailActivityTest.open;
import static com.meizu.store.screen.detail.DetailActivityTest.tapForPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.bean.product.PackageChooseBean;
import com.meizu.store.bean.product.PackageSerializableBean;
import com.meizu.store.screen.detail.DetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The package chooser started as the product page of item 101 starts it: packages 官方标配, 耳机套餐
 * (earphones 白色 79 or 黑色 89) and 充电套餐 (charger 49), the phone at 2499 (origin 2799) with a
 * 90% discount.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageActivityTest {
    private PackageActivity activity;
    private ActivityController<PackageActivity> controller;

    @Before
    public void setUp() {
        StoreStub.start();
    }

    @After
    public void tearDown() {
        StoreStub.stop();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; the first match
     * in child order is returned, or null if there is none.
     */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens item 101, taps the 耳机套餐 chip in its spec popup and returns the Intent the page starts. */
    private static Intent chooserIntent() {
        // Uses DetailActivityTest's helpers, so the chooser Intent holds exactly what the product
        // page puts into it.
        final DetailActivity detail = open(101).get();
        PopupWindow spec = tapForPopup(detail, R.id.mask_view);
        ((View) find(spec.getContentView(), "耳机套餐").getParent()).performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // The support fragment keeps its own index in the upper bits of the request code.
        assertEquals(110, started.requestCode & 0xffff);
        return started.intent;
    }

    private void start(Intent intent) {
        controller = Robolectric.buildActivity(PackageActivity.class, intent).setup();
        activity = controller.get();
        // Lets work posted during setup run before the test reads prices or pages.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.vp_package);
    }

    /** The item row of the current package page. */
    private View itemRow() {
        // A ViewPager keeps neighbouring pages as children too, so the page chosen is the one
        // whose left edge equals the pager's scroll offset, meaning the page on screen; its list
        // must have more than one item and more than one laid-out child.
        ViewPager pager = pager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = (RecyclerView) pager.getChildAt(i).findViewById(R.id.rv_package);
            if (((PackageItemAdapter) list.getAdapter()).getItemCount() > 1 && list.getChildCount() > 1
                    && pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                // The second child of the page's list is returned.
                return list.getChildAt(1);
            }
        }
        // Fails the test if the page on screen has no such row.
        throw new AssertionError("no item row");
    }

    @Test
    public void pagesPricesVersionAndConfirm() {
        start(chooserIntent());
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.pager_tab_container);
        assertEquals(3, tabs.getChildCount());
        assertEquals("充电套餐", ((TextView) tabs.getChildAt(2)).getText().toString());
        // The chooser opens on the package that was tapped, 耳机套餐, at page 1.
        assertEquals(1, pager().getCurrentItem());
        // Only the phone is discounted: 2499 × 0.9 = 2249.10, plus the earphones at 79 gives
        // 2328.10; the subtitle starts from the 2799 origin price.
        assertEquals("¥2328.10", text(R.id.tv_title));
        assertEquals("¥2898.00", text(R.id.tv_subtitle));
        assertEquals("确定", text(R.id.tv_action));
        assertTrue(activity.findViewById(R.id.tv_action).isEnabled());

        // a tab tap selects the charger package, a swipe goes back
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager().getCurrentItem());
        // Idles so that the price update for the new page runs: 2249.10 + 49 = 2298.10.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¥2298.10", text(R.id.tv_title));
        assertEquals("¥2858.00", text(R.id.tv_subtitle));
        pager().setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        // the earphones have two versions: the row opens the version popup
        View row = itemRow();
        assertEquals("白色", ((TextView) row.findViewById(R.id.tv_item_version_text)).getText().toString());
        // This row has two versions, so its version area opens a popup.
        row.findViewById(R.id.rl_version_container).performClick();
        PopupWindow versions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(versions.isShowing());
        // The version already chosen is the one marked with the check.
        assertTrue(((View) find(versions.getContentView(), "白色").getParent()).findViewById(R.id.packageVersionCheck).isSelected());
        ((View) find(versions.getContentView(), "黑色").getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(versions.isShowing());
        // The new version's price replaces the old one: 2249.10 + 89 = 2338.10.
        assertEquals("¥2338.10", text(R.id.tv_title));
        assertEquals("黑色", ((TextView) itemRow().findViewById(R.id.tv_item_version_text)).getText().toString());
        assertEquals("¥89.00", ((TextView) itemRow().findViewById(R.id.tv_item_price)).getText().toString());

        // Confirm finishes the chooser with RESULT_OK and the chosen package and version in
        // "pkg_bean_item".
        activity.findViewById(R.id.tv_action).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PackageSerializableBean chosen = (PackageSerializableBean) shadowOf(activity).getResultIntent().getSerializableExtra("pkg_bean_item");
        assertEquals("耳机套餐", chosen.name);
        assertEquals("黑色", chosen.packageItemBeanList.get(0).selectedVersion.name);
    }

    @Test
    public void backArrowFinishesWithoutAResult() {
        start(chooserIntent());
        // a restarted chooser shows its one page again
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.pager_tab_container)).getChildCount());
        activity.findViewById(R.id.action_bar_left_button).performClick();
        assertTrue(activity.isFinishing());
        // The arrow sets no result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void withNoPackageOrVersionPreselectedTheFirstOnesAreShown() {
        Intent intent = chooserIntent();
        PackageChooseBean bean = (PackageChooseBean) intent.getSerializableExtra("package_choose_bean");
        // No package has id 99, so the chooser falls back to page 0, which shows the discounted
        // phone alone at 2249.10.
        bean.mCurPackageId = 99;
        // Clears the earphones' chosen version, so page 1 falls back to the first version, 白色 at
        // 79, giving 2328.10.
        bean.mPkgList.get(1).packageItemBeanList.get(0).selectedVersion = null;
        start(intent.putExtra("package_choose_bean", bean));
        assertEquals(0, pager().getCurrentItem());
        assertEquals("¥2249.10", text(R.id.tv_title));
        pager().setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¥2328.10", text(R.id.tv_title));
    }
}
