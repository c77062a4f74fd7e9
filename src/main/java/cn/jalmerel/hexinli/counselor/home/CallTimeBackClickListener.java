/*
 * Closes the call time interval screen by finishing the held activity whenever the attached view
 * is clicked.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class CallTimeBackClickListener implements View.OnClickListener {
  final CallTimeIntervalActivity activity;

  CallTimeBackClickListener(CallTimeIntervalActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
