package cn.jalmerel.hexinli.counselor.home;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.bean.home.GoodAtRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.GoodAtListBuilder;

/**
 * Callback for loading the saved good-at choice, which it marks in the list. responded is set once
 * the request finishes.
 */
class GoodAtRequestCallback extends GsonCallback<GoodAtRoot> {
    final GoodAtSettingActivity activity;
    boolean responded;

    GoodAtRequestCallback(GoodAtSettingActivity goodAtSettingActivity) {
        this.activity = goodAtSettingActivity;
    }

    @Override
    public void onBefore(okhttp3.Request request, int id) {
        super.onBefore(request, id);
        // The loading indicator only shows if the request is still unfinished after 300 ms.
        new Handler().postDelayed(new GoodAtTimeoutTask(this), 300L);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        this.responded = true;
        this.activity.dismissLoading();
    }

    @Override
    public void onResponse(GoodAtRoot response, int id) {
        // A null response leaves the saved choice unmarked.
        if (response != null) {
            this.activity.bindGoodAtList(GoodAtListBuilder.getInstance().buildGoodAtParents(response));
        }
    }

    @Override
    public void onFailure(String content) {
        this.activity.showToast(content);
    }
}
