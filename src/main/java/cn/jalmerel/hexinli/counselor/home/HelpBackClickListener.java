/*
 * Finishes the help activity whenever the view this listener is attached to is clicked.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class HelpBackClickListener implements View.OnClickListener {
  final HelpeActivity activity;

  HelpBackClickListener(HelpeActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
