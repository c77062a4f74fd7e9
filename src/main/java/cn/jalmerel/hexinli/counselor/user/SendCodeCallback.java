package cn.jalmerel.hexinli.counselor.user;

import java.util.Map;

import com.google.gson.Gson;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

/**
 * Answer to the sign-up code request: shows the server's "msgbox" text either way.
 */
class SendCodeCallback extends StringCallback {

    final RegisterActivity activity;

    SendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String data, int id) {
        // The answer must be a JSON object whose "msgbox" is a string; otherwise the cast below
        // fails.
        Map map = new Gson().fromJson(data, Map.class);
        activity.showToast((String) map.get("msgbox"));
    }

    @Override
    public void onFailure(String msg) {
        activity.showToast(msg);
    }
}
