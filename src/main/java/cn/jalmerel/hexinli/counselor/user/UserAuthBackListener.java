/*
 * Closes UserAuthActivity when its back button is clicked.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * 返回按钮点击监听器
 */
class UserAuthBackListener implements View.OnClickListener {

    final UserAuthActivity activity;

    UserAuthBackListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
