/*
 * Forwards a click on the submit button to UserAuthActivity.submitAuth.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * 提交按钮
 */
class UserAuthSubmitListener implements View.OnClickListener {

    final UserAuthActivity activity;

    UserAuthSubmitListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitAuth();
    }
}
