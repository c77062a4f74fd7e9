/*
 * Handles the string reply to saving the good-at choice. The loading indicator shows as the
 * request starts and hides when it ends. On success a toast appears and GoodAtSaveFinishTask
 * closes the activity 700 ms later.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

class GoodAtSaveCallback extends StringCallback {
    final GoodAtSettingActivity activity;

    GoodAtSaveCallback(GoodAtSettingActivity goodAtSettingActivity) {
        this.activity = goodAtSettingActivity;
    }

    @Override
    public void onBefore(okhttp3.Request request, int id) {
        super.onBefore(request, id);
        // The loading indicator is shown right away, with no delay check.
        this.activity.showDefaultLoading();
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        this.activity.dismissLoading();
    }

    @Override
    public void onResponse(String response, int id) {
        this.activity.showToast("保存成功");
        // The 700 ms delay keeps the success toast on screen before the activity closes; new
        // Handler() needs a looper on the calling thread.
        new Handler().postDelayed(new GoodAtSaveFinishTask(this), 700L);
    }

    @Override
    public void onFailure(String content) {
        // On failure only the message is shown, and the activity stays open.
        this.activity.showToast(content);
    }
}
