package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;
import okhttp3.Request;

/**
 * 重置密码请求回调
 */
class ResetPasswordSubmitCallback extends StringCallback {

    final ResetPasswordActivity activity;

    ResetPasswordSubmitCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBefore(Request request, int id) {
        // The loading indicator is shown in onBefore and hidden in onAfter; keep the pairing in
        // step with the activity's loading helpers.
        super.onBefore(request, id);
        activity.showDefaultLoading();
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // onAfter hides the loading indicator, so it is dismissed once the request has
        // finished.
        activity.dismissLoading();
    }

    /**
     * 请求成功，data为Json类型字符串
     *
     * @param data Json类型字符串
     */
    @Override
    public void onResponse(String data, int id) {
        // The login screen opens with the trimmed phone number as the "phone" extra; this screen
        // itself is not finished here.
        activity.showToast("\u5bc6\u7801\u91cd\u7f6e\u6210\u529f");
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        intent.putExtra("phone", activity.phoneInput.getText().toString().trim());
        activity.startActivity(intent);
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
