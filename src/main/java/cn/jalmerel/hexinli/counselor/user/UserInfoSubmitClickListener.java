/*
 * Click handler that calls the activity's submitUserInfo for any click on its view.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class UserInfoSubmitClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoSubmitClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitUserInfo();
    }
}
