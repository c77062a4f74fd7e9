/*
 * Handles the answer to the certification submission. The loading dialog shows before the request
 * and is hidden after it, whether it succeeds or fails. On success it refreshes the user info and
 * reads the server's "msgbox" text from the JSON answer. That text appears in a confirm dialog
 * whose confirm closes the screen. On failure the message is shown as a toast.
 */
package cn.jalmerel.hexinli.counselor.user;

import java.util.Map;

import com.google.gson.Gson;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;
import cn.jalmerel.hexinli.counselor.utils.DialogHelper;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;
import okhttp3.Request;

class UserAuthSubmitCallback extends StringCallback {

    final UserAuthActivity activity;

    UserAuthSubmitCallback(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBefore(Request request, int id) {
        // Unlike the other callbacks, this does not request super.
        activity.showDefaultLoading();
    }

    @Override
    public void onAfter(int id) {
        activity.hideLoading();
    }

    @Override
    public void onResponse(String data, int id) {
        activity.refreshUserInfo();
        Gson gson = new Gson();
        Map map = gson.fromJson(data, Map.class);
        String msg = ((String) map.get("msgbox"));
        DialogHelper.getInstance().showConfirmDialog(msg, activity, new UserAuthSubmitConfirmListener(this));
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(activity.getApplicationContext(), msg);
    }
}
