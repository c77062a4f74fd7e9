/*
 * Submit button handler that forwards each click to FeedbackActivity.submitFeedback; no input is
 * checked here.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitFeedback();
    }
}
