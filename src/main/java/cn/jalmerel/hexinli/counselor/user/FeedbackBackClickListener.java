/*
 * Back button handler for the feedback screen; a click finishes FeedbackActivity without
 * submitting anything typed.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackBackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
