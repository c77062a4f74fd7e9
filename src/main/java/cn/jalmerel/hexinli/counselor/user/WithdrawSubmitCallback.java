/*
 * Handles the withdraw settings submit. A saving dialog covers the request, and the reply's
 * "msgbox" text is shown as a toast. The integer 8 is then posted on the EventBus, and the
 * activity finishes 500 ms later through WithdrawFinishRunnable.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import okhttp3.Request;

class WithdrawSubmitCallback extends StringCallback {
    final WithdrawSettingActivity activity;

    WithdrawSubmitCallback(WithdrawSettingActivity activity) {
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
    public void onResponse(String response, int id) {
        Gson gson = new Gson();
        // Parsed as a generic map; a missing "msgbox" key gives null for the toast.
        Map<String, String> resp = gson.fromJson(response, Map.class);
        String msg = resp.get("msgbox");
        activity.showToast(msg);
        EventBus.getDefault().post(8);
        new Handler().postDelayed(new WithdrawFinishRunnable(this), 500L);
    }

    @Override
    public void onFailure(String msg) {
        activity.showToast(msg);
    }
}
