/*
 * Closes TrainingBackgroundActivity directly when the back button is clicked.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * 直接点击返回键，直接关闭页面
 */
class TrainingBackListener implements View.OnClickListener {

    final TrainingBackgroundActivity activity;

    TrainingBackListener(TrainingBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
