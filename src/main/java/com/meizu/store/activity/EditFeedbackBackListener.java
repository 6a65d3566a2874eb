/*
 * Click listener for the feedback editor's back button; it only finishes the activity it was
 * given.
 */
package com.meizu.store.activity;

import android.view.View;

class EditFeedbackBackListener implements View.OnClickListener {
    final EditFeedbackActivity activity;

    EditFeedbackBackListener(EditFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
