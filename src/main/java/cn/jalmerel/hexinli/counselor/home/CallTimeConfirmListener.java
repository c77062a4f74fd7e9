/*
 * Click handler that passes the confirm tap on to the activity's submitCallTime and keeps no state
 * beyond the activity reference.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class CallTimeConfirmListener implements View.OnClickListener {
    final CallTimeIntervalDetailActivity activity;

    CallTimeConfirmListener(CallTimeIntervalDetailActivity callTimeIntervalDetailActivity) {
        this.activity = callTimeIntervalDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.submitCallTime();
    }
}
