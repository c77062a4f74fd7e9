/*
 * Handles the answer to the verification-code request on the reset-password screen. On success and
 * on failure alike the user only sees a toast, built either from the response's msgbox field or
 * from the failure text.
 */
package cn.jalmerel.hexinli.counselor.user;

import java.util.Map;

import com.google.gson.Gson;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;
import cn.jalmerel.hexinli.counselor.utils.Logger;

/**
 * 获取验证码请求回调
 */
class ResetPasswordCodeCallback extends StringCallback {

    final ResetPasswordActivity activity;

    ResetPasswordCodeCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * 请求成功
     *
     * @param data Json类型字符串
     */
    @Override
    public void onResponse(String data, int id) {
        Logger.error("send code succsss!");
        Gson gson = new Gson();
        Map map = gson.fromJson(data, Map.class);
        // The body is parsed into a raw Map, so msgbox must be a JSON string for this cast to
        // hold; if the key is absent, msg is null.
        String msg = ((String) map.get("msgbox"));
        activity.showToast(msg);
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
