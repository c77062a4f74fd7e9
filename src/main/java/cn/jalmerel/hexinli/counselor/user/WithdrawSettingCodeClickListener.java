/*
 * Forwards a tap on the get-code button to startCodeCountdown, which starts the countdown and
 * requests the code.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class WithdrawSettingCodeClickListener implements View.OnClickListener {
    final WithdrawSettingActivity activity;

    WithdrawSettingCodeClickListener(WithdrawSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startCodeCountdown();
    }
}
