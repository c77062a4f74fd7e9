/*
 * Click handler that calls the activity's submitWithdraw whenever its view is clicked.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class WithdrawSettingSubmitClickListener implements View.OnClickListener {
    final WithdrawSettingActivity activity;

    WithdrawSettingSubmitClickListener(WithdrawSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitWithdraw();
    }
}
