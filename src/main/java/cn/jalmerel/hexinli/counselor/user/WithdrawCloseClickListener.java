/*
 * Click handler that finishes the WithdrawSettingActivity it holds, closing the withdraw settings
 * screen.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class WithdrawCloseClickListener implements View.OnClickListener {
    final WithdrawSettingActivity activity;

    WithdrawCloseClickListener(WithdrawSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
