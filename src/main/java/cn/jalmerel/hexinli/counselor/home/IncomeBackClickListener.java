/*
 * Finishes the income activity whenever the view this listener is attached to is clicked.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class IncomeBackClickListener implements View.OnClickListener {
  final IncomeActivity activity;

  IncomeBackClickListener(IncomeActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
