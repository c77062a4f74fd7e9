/*
 * Opens IncomeDetailActivity on click. The application context only names the target component,
 * and the launch goes through the activity.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.content.Intent;
import android.view.View;

class IncomeDetailClickListener implements View.OnClickListener {
  final IncomeActivity activity;

  IncomeDetailClickListener(IncomeActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startActivity(new Intent(activity.getApplicationContext(), IncomeDetailActivity.class));
  }
}
