/*
 * Screen for writing one feedback entry: it reads a title string resource id from the launching
 * intent, shows it in the custom action bar, and closes through EditFeedbackBackListener when the
 * back button is tapped.
 */
package com.meizu.store.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.meizu.store.R;
import com.meizu.store.widget.view.MActionBar;

public class EditFeedbackActivity extends BaseActivity {
    public static final String EXTRA_INDEX = "feedback_index";
    public static final String EXTRA_TITLE = "feedback_title";
    private EditText editText;
    private TextView hintView;
    private MActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_edit);
        // The extra holds a string resource id, and 0 means none was passed, in which case the
        // title text is left as it is.
        int title = getIntent().getIntExtra(EXTRA_TITLE, 0);
        actionBar = (MActionBar) findViewById(R.id.action_bar);
        actionBar.getIvLeft().setImageResource(R.drawable.back_normal_selector);
        editText = (EditText) findViewById(R.id.edittext);
        hintView = (TextView) findViewById(R.id.hint);
        if (title != 0) {
            actionBar.getTvTitle().setText(title);
        }
        actionBar.getBtnLeft().setOnClickListener(new EditFeedbackBackListener(this));
    }
}
