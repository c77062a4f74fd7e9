/*
 * Handles submitting edited user info. A saving dialog shows before the request and is hidden
 * after it. On success it fetches user info again and finishes the activity 700 ms later through
 * UserInfoFinishRunnable. Timeouts and reported failures become toasts.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.bean.user.UserInfoRootBean;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Request;

class UserInfoSubmitCallback extends GsonCallback<UserInfoRootBean> {
    final UserInfoActivity activity;

    UserInfoSubmitCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        activity.showSavingDialog();
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        activity.hideLoading();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Compares exact classes, so only a plain SocketTimeoutException shows the toast;
        // subclasses and other errors pass silently.
        if (SocketTimeoutException.class.equals(e.getClass())) {
            activity.showToast("网络连接超时！");
        }
    }

    @Override
    public void onResponse(UserInfoRootBean response, int id) {
        activity.fetchUserInfo();
        // The new Handler is bound to the looper of the thread that calls onResponse.
        new Handler().postDelayed(new UserInfoFinishRunnable(this), 700L);
    }

    @Override
    public void onFailure(String msg) {
        activity.showToast(msg);
    }
}
