/*
 * Handles a blacklist request, with a loading indicator shown for its duration. A success reloads
 * the list through listPager; a failure only shows a toast.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

class MyBlankRequestCallback extends StringCallback {

    final MyBlankActivity activity;

    MyBlankRequestCallback(MyBlankActivity activity) {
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
        // When listPager is null, the list is left as it is after a success.
        if (activity.listPager != null) {
            activity.listPager.refresh();
        }
    }

    @Override
    public void onFailure(String message) {
        activity.showToast(message);
    }
}
