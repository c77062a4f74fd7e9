package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class UserAuthNextClickListener implements View.OnClickListener {

    final UserAuthActivity activity;

    UserAuthNextClickListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the qualification grade picker.
        activity.showQualificationDialog();
    }
}
