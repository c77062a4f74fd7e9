package cn.jalmerel.hexinli.counselor.user;

import android.app.Activity;
import android.content.Intent;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

class MoodRequestCallback extends StringCallback {

    final MoodActivity activity;

    MoodRequestCallback(MoodActivity activity) {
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
        Intent intent = activity.getIntent();
        intent.putExtra("mood", activity.moodEdit.getText().toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.showToast(message);
    }
}
