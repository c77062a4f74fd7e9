/*
 * Handles the string reply to the call-time request. It posts a delayed task when the request
 * starts and hides the loading indicator when it ends. On success it finishes the activity with
 * RESULT_OK 100 ms later; on failure it shows the message as a toast.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

class CallTimeRequestCallback extends StringCallback {
    final CallTimeIntervalDetailActivity activity;
    boolean responded;

    CallTimeRequestCallback(CallTimeIntervalDetailActivity callTimeIntervalDetailActivity) {
        this.activity = callTimeIntervalDetailActivity;
    }

    @Override
    public void onBefore(okhttp3.Request request, int id) {
        super.onBefore(request, id);
        // new Handler() binds to the calling thread's looper, so onBefore must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new CallTimeSaveTimeoutTask(this), 300L);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        this.responded = true;
        this.activity.dismissLoading();
    }

    @Override
    public void onResponse(String response, int id) {
        new Handler().postDelayed(new CallTimeFinishTask(this), 100L);
    }

    @Override
    public void onFailure(String content) {
        this.activity.showToast(content);
    }
}
