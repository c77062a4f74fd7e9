/*
 * Closes the call record detail screen by finishing the held activity whenever the attached view
 * is clicked.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class CallRecordBackClickListener implements View.OnClickListener {
  final CallRecordDetailActivity activity;

  CallRecordBackClickListener(CallRecordDetailActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
