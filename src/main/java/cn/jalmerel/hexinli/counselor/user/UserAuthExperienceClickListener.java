/*
 * A click listener that asks the UserAuthActivity passed in to open its experience dialog through
 * showExperienceDialog.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class UserAuthExperienceClickListener implements View.OnClickListener {

    final UserAuthActivity activity;

    UserAuthExperienceClickListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExperienceDialog();
    }
}
