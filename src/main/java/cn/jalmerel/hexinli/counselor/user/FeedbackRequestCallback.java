/*
 * Handles the feedback submit request. A loading indicator is shown before the request is sent and
 * hidden after it ends. A success shows a thank-you toast; a failure only shows the message.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

class FeedbackRequestCallback extends StringCallback {

    final FeedbackActivity activity;

    FeedbackRequestCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBefore(okhttp3.Request request, int id) {
        super.onBefore(request, id);
        activity.showDefaultLoading();
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        activity.dismissLoading();
    }

    @Override
    public void onResponse(String response, int id) {
        activity.showToast("意见反馈成功，感谢您的反馈！");
        // The 700 ms delay keeps the toast visible before the screen closes.
        new Handler().postDelayed(new FeedbackFinishRunnable(this), 700);
    }

    @Override
    public void onFailure(String message) {
        activity.showToast(message);
    }
}
