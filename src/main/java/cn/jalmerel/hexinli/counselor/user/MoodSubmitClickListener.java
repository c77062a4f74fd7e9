/*
 * Save button handler that forwards each click to MoodActivity.saveMood and holds only the
 * activity reference.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class MoodSubmitClickListener implements View.OnClickListener {

    final MoodActivity activity;

    MoodSubmitClickListener(MoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveMood();
    }
}
