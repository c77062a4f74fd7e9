/*
 * Click handler that closes the given CallRecordActivity by calling its finish method whenever the
 * bound view is tapped.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final CallRecordActivity activity;

    FinishClickListener(CallRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
