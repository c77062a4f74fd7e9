package cn.jalmerel.hexinli.counselor.home;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

/**
 * Callback for saving good-at tags. On success it shows a toast and closes the screen after a
 * delay.
 */
class GoodAtSaveCallback extends StringCallback {
    final GoodAtSettingActivity activity;

    GoodAtSaveCallback(GoodAtSettingActivity goodAtSettingActivity) {
        this.activity = goodAtSettingActivity;
    }

    @Override
    public void onFailure(okhttp3.aj request, int id) {
        super.onFailure(request, id);
        // On failure the loading indicator is shown right away, with no delay check.
        this.activity.showDefaultLoading();
    }

    @Override
    public void onFinish(int id) {
        super.onFinish(id);
        this.activity.dismissLoading();
    }

    @Override
    public void onSuccess(String response, int id) {
        this.activity.showToast("保存成功");
        // The 700 ms delay leaves time for the toast to show before the screen closes.
        new Handler().postDelayed(new GoodAtSaveFinishTask(this), 700L);
    }

    @Override
    public void onMessage(String content) {
        this.activity.showToast(content);
    }
}
