/*
 * Feedback menu screen. Seven category rows share one click handler, which maps the clicked row to
 * a numeric feedback type and a title string. It then opens EditFeedbackActivity with both values
 * as extras. The action bar's back button finishes the screen through FeedbackBackListener.
 */
package com.meizu.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meizu.store.R;
import com.meizu.store.widget.view.MActionBar;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private MActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        actionBar = (MActionBar) findViewById(R.id.action_bar);
        actionBar.getTvTitle().setText(R.string.feedback_title);
        actionBar.getIvLeft().setImageResource(R.drawable.back_normal_selector);
        actionBar.getBtnLeft().setOnClickListener(new FeedbackBackListener(this));
        findViewById(R.id.suggest).setOnClickListener(this);
        findViewById(R.id.order).setOnClickListener(this);
        findViewById(R.id.goods).setOnClickListener(this);
        findViewById(R.id.credit).setOnClickListener(this);
        findViewById(R.id.rebate).setOnClickListener(this);
        findViewById(R.id.invoice).setOnClickListener(this);
        findViewById(R.id.about).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // These defaults apply if a view not listed below reaches this handler: type 0 with the
        // general feedback title.
        int type = 0;
        int title = R.string.feedback_title;
        // Types run from 0 to 6 in row order. For example, tapping the goods row sends type 2 with
        // the feedback_6 title. The title travels as a resource id, so the editor must resolve it
        // with setText(int).
        switch (v.getId()) {
            case R.id.suggest /*2131427418*/:
                type = 0;
                title = R.string.submit_suggestion_title;
                break;
            case R.id.order /*2131427421*/:
                type = 1;
                title = R.string.feedback_2;
                break;
            case R.id.goods /*2131427424*/:
                type = 2;
                title = R.string.feedback_6;
                break;
            case R.id.credit /*2131427426*/:
                type = 3;
                title = R.string.feedback_3;
                break;
            case R.id.rebate /*2131427428*/:
                type = 4;
                title = R.string.feedback_7;
                break;
            case R.id.invoice /*2131427430*/:
                type = 5;
                title = R.string.feedback_8;
                break;
            case R.id.about /*2131427432*/:
                type = 6;
                title = R.string.feedback_1;
                break;
        }
        Intent intent = new Intent(this, EditFeedbackActivity.class);
        // Both extras use the editor's own key constants so the two screens agree on names, and
        // EditFeedbackActivity treats a title of 0 as absent.
        intent.putExtra(EditFeedbackActivity.EXTRA_INDEX, type);
        intent.putExtra(EditFeedbackActivity.EXTRA_TITLE, title);
        startActivity(intent);
    }
}
