/*
 * Back button handler for the mood screen; it finishes MoodActivity without calling setResult.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class MoodBackClickListener implements View.OnClickListener {

    final MoodActivity activity;

    MoodBackClickListener(MoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
