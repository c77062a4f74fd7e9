package cn.jalmerel.hexinli.counselor.user;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

class FeedbackRequestCallback extends StringCallback {

    final FeedbackActivity activity;

    FeedbackRequestCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.aj call, int id) {
        super.onError(call, id);
        activity.showDefaultLoading();
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
        activity.dismissLoading();
    }

    @Override
    public void onSuccess(String response, int id) {
        activity.showToast("意见反馈成功，感谢您的反馈！");
        new Handler().postDelayed(new FeedbackFinishRunnable(this), 700);
    }

    @Override
    public void onFailure(String message) {
        activity.showToast(message);
    }
}
