/*
 * Hands each click on the attached view to the rate activity's saveRate.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class RateSaveClickListener implements View.OnClickListener {
  final RateSetingActivity activity;

  RateSaveClickListener(RateSetingActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.saveRate();
  }
}
