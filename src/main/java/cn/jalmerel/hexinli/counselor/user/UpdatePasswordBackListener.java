/*
 * Closes UpdatePasswordActivity when its back button is clicked, without submitting anything.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * 返回按钮
 */
class UpdatePasswordBackListener implements View.OnClickListener {

    final UpdatePasswordActivity activity;

    UpdatePasswordBackListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
