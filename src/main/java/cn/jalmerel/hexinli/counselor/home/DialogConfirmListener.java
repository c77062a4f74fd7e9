/*
 * Clears the withdrawal amount field when the user confirms the dialog that shows the server's
 * message after a successful withdrawal request.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

import cn.jalmerel.hexinli.counselor.utils.DialogHelper;

class DialogConfirmListener implements DialogHelper.OnConfirmListener {
  final IncomeRequestCallback owner;

  DialogConfirmListener(IncomeRequestCallback owner){
    this.owner = owner;
  }

  @Override
  public void onConfirm(View v) {
    owner.activity.amountInput.setText("");
  }
}
