/*
 * Exercises the spec popup that DetailActivity opens from mask_view for item 101, and FlowLayout's
 * row wrapping on its own. The first test picks spec chips by clicking their parent views, and
 * checks that only the clicked chip in a group is selected. It then confirms, which starts
 * ProductOrderActivity, and closes the popup. The second test adds fixed-width chips to a 100-wide
 * FlowLayout and counts the rows it makes.
 */
package com.meizu.store.widget.view;

import static com.meizu.store.screen.detail.DetailActivityTest.open;
import static com.meizu.store.screen.detail.DetailActivityTest.tapForPopup;
import static com.meizu.store.screen.packagechoose.PackageActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.StoreStub;
import com.meizu.store.screen.detail.DetailActivity;
import com.meizu.store.screen.order.ProductOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The spec popup as the product page of item 101 shows it. */
@RunWith(RobolectricTestRunner.class)
public class ProductConfigPopupTest {

    @Before
    public void setUp() {
        StoreStub.start();
    }

    @After
    public void tearDown() {
        StoreStub.stop();
    }

    @Test
    public void chipIsSelectedAndConfirmAndCloseReportBack() {
        final DetailActivity detail = open(101).get();
        PopupWindow popup = tapForPopup(detail, R.id.mask_view);
        View content = popup.getContentView();
        TextView small = find(content, "4GB+64GB");
        TextView big = find(content, "6GB+128GB");
        ((View) big.getParent()).performClick();
        assertTrue(big.isSelected());
        // Choosing 6GB+128GB clears 4GB+64GB, since both are in the same group.
        assertFalse(small.isSelected());
        ((View) find(content, "官方标配").getParent()).performClick();

        content.findViewById(R.id.confirm_button).performClick();
        assertEquals(ProductOrderActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Close dismisses the popup even after confirm has started the order screen.
        content.findViewById(R.id.close_button).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void chipWiderThanTheRowTakesItsOwnRowAndLaterOnesShareTheNext() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.setDstWidth(100);
        // 150 is wider than the row's 100, so that chip gets a row to itself; 40 + 40 = 80 fits,
        // so the next two share the second row, giving two rows.
        for (int width : new int[] {150, 40, 40}) {
            View chip = new View(RuntimeEnvironment.getApplication());
            chip.setMinimumWidth(width);
            flow.addItem(chip);
        }
        assertEquals(2, flow.getChildCount());
        assertEquals(2, ((ViewGroup) flow.getChildAt(1)).getChildCount());
    }
}
