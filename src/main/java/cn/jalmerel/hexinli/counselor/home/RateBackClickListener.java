/*
 * Finishes the rate setting activity whenever the view this listener is attached to is clicked.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class RateBackClickListener implements View.OnClickListener {
  final RateSetingActivity activity;

  RateBackClickListener(RateSetingActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
