/*
 * Finishes the receive-thanks activity whenever the view this listener is attached to is clicked.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class ReceiveThanksBackClickListener implements View.OnClickListener {
  final ReceiveThanksActivity activity;

  ReceiveThanksBackClickListener(ReceiveThanksActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
