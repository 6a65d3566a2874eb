/*
 * Checks the settings screen through files and intents, without a server. One test writes a
 * 2048-byte cache file before the activity starts, so the cache size label has something to show,
 * and then clears it through the list item. The other test goes from settings to the feedback
 * list, then through each category row to the edit screen, matching the index extra and the title
 * by position.
 */
package com.meizu.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.widget.view.MActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void showsCacheSizeAndClearingEmptiesIt() throws Exception {
        // Written before the activity is built, because the size label is filled during setup.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = (TextView) activity.findViewById(R.id.clear_cache_size);
        // 2048 bytes is shown as 2048 / 1024 with two decimals.
        assertEquals("2.00KB", size.getText().toString());
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());

        activity.findViewById(R.id.clear_cache_item).performClick();
        // After clearing, the label is emptied rather than set to zero, and the cache directory is
        // left with no files.
        assertEquals("", size.getText().toString());
        assertEquals(0, activity.getCacheDir().listFiles().length);
    }

    @Test
    public void feedbackCategoryOpensEditScreenWithItsTitle() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.feedback_item).performClick();
        Intent feedbackIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedbackIntent.getComponent().getClassName());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, feedbackIntent).setup().get();
        // rows and titles are parallel arrays: row i must open the edit screen with EXTRA_INDEX i
        // and titles[i] as its title, so reordering one array needs the same change in the other.
        int[] rows = {R.id.suggest, R.id.order, R.id.goods, R.id.credit, R.id.rebate, R.id.invoice, R.id.about};
        int[] titles = {R.string.submit_suggestion_title, R.string.feedback_2, R.string.feedback_6, R.string.feedback_3,
                R.string.feedback_7, R.string.feedback_8, R.string.feedback_1};
        for (int i = 0; i < rows.length; i++) {
            feedback.findViewById(rows[i]).performClick();
            Intent editIntent = shadowOf(feedback).getNextStartedActivity();
            assertEquals(i, editIntent.getIntExtra(EditFeedbackActivity.EXTRA_INDEX, -1));
            EditFeedbackActivity edit = Robolectric.buildActivity(EditFeedbackActivity.class, editIntent).setup().get();
            MActionBar actionBar = (MActionBar) edit.findViewById(R.id.action_bar);
            assertEquals(feedback.getString(titles[i]), actionBar.getTvTitle().getText().toString());
            // The action bar's left button is expected to finish the edit screen.
            actionBar.getBtnLeft().performClick();
            assertTrue(edit.isFinishing());
        }
    }
}
