/*
 * Handles the reply to a send-code request by showing the server's message as a toast. Timeouts
 * and reported failures also become toasts.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;
import cn.jalmerel.hexinli.counselor.utils.Logger;

import com.google.gson.Gson;

import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;

class WithdrawCodeCallback extends StringCallback {
    final WithdrawSettingActivity activity;

    WithdrawCodeCallback(WithdrawSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (SocketTimeoutException.class.equals(e.getClass())) {
            activity.showToast("网络连接超时！");
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Logger.log("send code succsss!");
        Gson gson = new Gson();
        // The body is parsed as a generic JSON map and only the "msgbox" entry is read. If that
        // key is absent, msg is null.
        Map<String, String> resp = gson.fromJson(response, Map.class);
        String msg = resp.get("msgbox");
        activity.showToast(msg);
    }

    @Override
    public void onFailure(String msg) {
        activity.showToast(msg);
    }
}
