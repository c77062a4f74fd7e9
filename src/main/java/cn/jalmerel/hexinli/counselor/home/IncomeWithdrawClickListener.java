/*
 * Hands each click on the attached view to the income activity's submitWithdraw.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class IncomeWithdrawClickListener implements View.OnClickListener {
  final IncomeActivity activity;

  IncomeWithdrawClickListener(IncomeActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.submitWithdraw();
  }
}
