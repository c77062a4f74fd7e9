/*
 * A click listener that asks the UserAuthActivity passed in to open its qualification dialog
 * through showQualificationDialog.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class UserAuthGradeClickListener implements View.OnClickListener {

    final UserAuthActivity activity;

    UserAuthGradeClickListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showQualificationDialog();
    }
}
