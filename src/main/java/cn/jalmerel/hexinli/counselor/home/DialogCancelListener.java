/*
 * Clears the withdrawal amount field when the user confirms the dialog that shows a failed
 * withdrawal request's error.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

import cn.jalmerel.hexinli.counselor.utils.DialogHelper;

class DialogCancelListener implements DialogHelper.OnConfirmListener {
  final IncomeRequestCallback owner;

  DialogCancelListener(IncomeRequestCallback owner){
    this.owner = owner;
  }

  @Override
  public void onConfirm(View v) {
    owner.activity.amountInput.setText("");
  }
}
