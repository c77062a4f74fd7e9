package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

class MyBlankRequestCallback extends StringCallback {

    final MyBlankActivity activity;

    MyBlankRequestCallback(MyBlankActivity activity) {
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
        if (activity.listPager != null) {
            activity.listPager.refresh();
        }
    }

    @Override
    public void onFailure(String message) {
        activity.showToast(message);
    }
}
