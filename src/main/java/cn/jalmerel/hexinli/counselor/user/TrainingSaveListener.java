/*
 * A click listener that hands saving to TrainingBackgroundActivity's save method, using the
 * activity passed to its constructor.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class TrainingSaveListener implements View.OnClickListener {

    final TrainingBackgroundActivity activity;

    TrainingSaveListener(TrainingBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.save();
    }
}
