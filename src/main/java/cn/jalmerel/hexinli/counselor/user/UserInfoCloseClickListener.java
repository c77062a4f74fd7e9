/*
 * Click handler that finishes the UserInfoActivity it holds, closing that screen on any click.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class UserInfoCloseClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoCloseClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
