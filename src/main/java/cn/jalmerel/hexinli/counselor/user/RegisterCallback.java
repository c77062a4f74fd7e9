package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;
import okhttp3.Request;

/**
 * Answer to the sign-up request: on success the login screen opens with the new account's phone
 * and password filled in (its "phone" and "password" extras).
 */
class RegisterCallback extends StringCallback {

    final RegisterActivity activity;
    final String phone;
    final String password;

    RegisterCallback(RegisterActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onBefore(Request request, int id) {
        activity.showDefaultLoading();
    }

    @Override
    public void onAfter(int id) {
        // Runs after success and failure alike, so the dialog from onBefore always closes.
        activity.dismissLoading();
    }

    @Override
    public void onResponse(String data, int id) {
        activity.showToast("注册成功");
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        activity.startActivity(intent);
        // The sign-up screen closes, so going back from the login screen does not return to it.
        activity.finish();
    }

    @Override
    public void onFailure(String msg) {
        activity.showToast(msg);
    }
}
