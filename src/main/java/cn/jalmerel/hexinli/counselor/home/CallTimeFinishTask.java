package cn.jalmerel.hexinli.counselor.home;

import android.app.Activity;

/**
 * Sets the result to RESULT_OK before finishing, so the caller sees success.
 */
class CallTimeFinishTask implements Runnable {
    final CallTimeRequestCallback parent;

    CallTimeFinishTask(CallTimeRequestCallback callTimeRequestCallback) {
        this.parent = callTimeRequestCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.parent.activity.setResult(Activity.RESULT_OK);
        this.parent.activity.finish();
    }
}
