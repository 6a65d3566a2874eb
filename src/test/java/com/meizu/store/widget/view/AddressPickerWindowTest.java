/*
 * Walks the AddressPickerWindow that DetailActivity opens from its secondary button for item 101,
 * from province down to street. Each pick loads the next level, and waitForList() runs the looper
 * until the list's first row reads the expected entry. The test also checks that a level tab
 * brings that level's list back at once, and that the final street pick writes city, district and
 * street to the product page and closes the picker.
 */
package com.meizu.store.widget.view;

import static com.meizu.store.screen.detail.DetailActivityTest.open;
import static com.meizu.store.screen.detail.DetailActivityTest.tapForPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.screen.detail.DetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The delivery address picker as the product page of item 101 shows it, against the stand-in area service. */
@RunWith(RobolectricTestRunner.class)
public class AddressPickerWindowTest {
    /**
     * Set by the test before any helper below reads it.
     */
    private ListView list;

    @Before
    public void setUp() {
        StoreStub.start();
    }

    @After
    public void tearDown() {
        StoreStub.stop();
    }

    private String row(int position) {
        // Builds a fresh row view with no view to reuse; the row itself must be a TextView.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    /** Waits until the list's first row reads first (Volley answers on its own threads). */
    private void waitForList(final String first) {
        // The adapter and count are checked before row(0) is read, so an empty or missing list
        // keeps the wait going instead of throwing.
        StoreStub.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && row(0).equals(first));
        assertEquals(first, row(0));
    }

    private void pick(int position) {
        list.performItemClick(null, position, 0);
    }

    @Test
    public void walksFourLevelsTabsGoBackAndThePicksReachThePage() {
        final DetailActivity detail = open(101).get();
        PopupWindow picker = tapForPopup(detail, R.id.secondary_button);
        assertTrue(picker instanceof AddressPickerWindow);
        View content = picker.getContentView();
        list = (ListView) content.findViewById(R.id.addressList);
        TextView province = (TextView) content.findViewById(R.id.addressProvinceText);
        TextView city = (TextView) content.findViewById(R.id.addressCityText);
        TextView district = (TextView) content.findViewById(R.id.addressDistrictText);
        TextView street = (TextView) content.findViewById(R.id.addressStreetText);

        waitForList("北京");
        assertEquals("广东", row(1));
        // The city tab stays hidden until a province is picked.
        assertEquals(View.GONE, city.getVisibility());
        pick(1);
        waitForList("深圳市");
        assertEquals("广东", province.getText().toString());
        pick(0);
        waitForList("南山区");
        assertEquals("深圳市", city.getText().toString());
        assertEquals(View.VISIBLE, city.getVisibility());
        pick(0);
        waitForList("粤海街道");
        assertEquals("南山区", district.getText().toString());
        // The tab of the level whose list is showing is the selected one.
        assertTrue(district.isSelected());

        // A tab shows its level's list again; the street tab stays hidden until a street is picked.
        province.performClick();
        // No wait is needed here, since the earlier list shows as soon as the tab is clicked.
        assertEquals("北京", row(0));
        assertTrue(province.isSelected());
        assertFalse(district.isSelected());
        city.performClick();
        assertEquals("深圳市", row(0));
        district.performClick();
        assertEquals("南山区", row(0));
        assertEquals(View.GONE, street.getVisibility());
        // Picking the district again reloads the street list, and picking row 1, 蛇口街道, completes
        // the address.
        pick(0);
        waitForList("粤海街道");
        pick(1);

        // the product page shows the picked city, district and street
        assertEquals("深圳市  南山区  蛇口街道", ((TextView) detail.findViewById(R.id.tag_text)).getText().toString());
        assertFalse(picker.isShowing());
    }
}
