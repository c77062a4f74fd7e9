/*
 * Opens WithdrawSettingActivity on click. The intent is built from the application context, and
 * the launch goes through the income activity.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.content.Intent;
import android.view.View;

import cn.jalmerel.hexinli.counselor.user.WithdrawSettingActivity;

/**
 * 设置提现账户点击监听
 */
class IncomeSettingClickListener implements View.OnClickListener {
  final IncomeActivity activity;

  IncomeSettingClickListener(IncomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startActivity(new Intent(activity.getApplicationContext(), WithdrawSettingActivity.class));
  }
}
