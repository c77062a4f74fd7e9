/*
 * Click handler that closes CallTimeIntervalDetailActivity by calling finish, leaving the
 * call-time screen without submitting anything.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class CallTimeBackListener implements View.OnClickListener {
    final CallTimeIntervalDetailActivity activity;

    CallTimeBackListener(CallTimeIntervalDetailActivity callTimeIntervalDetailActivity) {
        this.activity = callTimeIntervalDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Finishes without calling setResult, unlike the success path in the request callback,
        // which reports RESULT_OK first.
        this.activity.finish();
    }
}
