package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class UserAuthRefreshListener implements View.OnClickListener {

    final UserAuthActivity activity;

    UserAuthRefreshListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Despite the class name, this opens the experience picker dialog.
        activity.showExperienceDialog();
    }
}
