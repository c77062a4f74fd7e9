/*
 * Finishes the income detail activity whenever the view this listener is attached to is clicked.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class IncomeDetailBackClickListener implements View.OnClickListener {
  final IncomeDetailActivity activity;

  IncomeDetailBackClickListener(IncomeDetailActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
