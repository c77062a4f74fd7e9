/*
 * Drives the UI of the change-password request. A loading indicator spans the request and failures
 * show the given message. A successful change ends the session, clears the activity stack down to
 * MainActivity and sends the user to the login screen to sign in again.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.MainActivity;
import cn.jalmerel.hexinli.counselor.callback.StringCallback;
import cn.jalmerel.hexinli.counselor.utils.ActivityStack;
import okhttp3.Request;

/**
 * 修改密码请求回调
 */
class UpdatePasswordCallback extends StringCallback {

    final UpdatePasswordActivity activity;

    UpdatePasswordCallback(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // As in the reset flow, loading is shown in onBefore and hidden in onAfter.
        activity.showDefaultLoading();
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // Pairs with showDefaultLoading in onBefore; removing either side leaves the indicator
        // stuck on screen or never shown.
        activity.dismissLoading();
    }

    /**
     * 请求成功，data为Json类型字符串
     *
     * @param data Json类型字符串
     */
    @Override
    public void onResponse(String data, int id) {
        activity.showToast("\u5bc6\u7801\u4fee\u6539\u6210\u529f");
        // The session is ended before the login screen opens, and the same Integer 1 EventBus
        // event as the logout flow is posted.
        GyApplication.instance.logout();
        org.greenrobot.eventbus.EventBus.getDefault().post(new Integer(1));
        // Every activity except MainActivity is finished first, then LoginActivity is opened on
        // top, and this screen is also finished explicitly at the end.
        ActivityStack.getInstance().finishAllExcept(MainActivity.class);
        activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
        activity.finish();
    }

    /**
     * 请求失败，msg为失败原因
     *
     * @param msg 失败原因
     */
    @Override
    public void onFailure(String msg) {
        activity.showToast(msg);
    }
}
