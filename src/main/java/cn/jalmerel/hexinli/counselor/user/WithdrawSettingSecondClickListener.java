package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * Submits the withdrawal settings.
 */
class WithdrawSettingSecondClickListener implements View.OnClickListener {
    final WithdrawSettingActivity activity;

    WithdrawSettingSecondClickListener(WithdrawSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitWithdraw();
    }
}
