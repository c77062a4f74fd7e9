package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class TrainingReloadListener implements View.OnClickListener {

    final TrainingBackgroundActivity activity;

    TrainingReloadListener(TrainingBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Despite the class name, this click saves the training background.
        activity.save();
    }
}
