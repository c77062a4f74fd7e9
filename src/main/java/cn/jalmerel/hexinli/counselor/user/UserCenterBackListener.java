/*
 * Closes UserCenterActivity when the back view is clicked.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class UserCenterBackListener implements View.OnClickListener {

    final UserCenterActivity activity;

    UserCenterBackListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
