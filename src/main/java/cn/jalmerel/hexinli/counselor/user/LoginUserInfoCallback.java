/*
 * Handles the second login step, after the token is stored. The full user info is saved under the
 * "user_info" preference and GyApplication reloads it. Then MainActivity opens and the login
 * screen closes.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.MainActivity;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.PreferenceUtils;

class LoginUserInfoCallback extends GsonCallback<UserAllInfoRoot> {

    final LoginActivity activity;

    LoginUserInfoCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // This dismisses the loading indicator that LoginRequestCallback left up on success.
        activity.dismissLoading();
    }

    @Override
    public void onResponse(UserAllInfoRoot response, int id) {
        UserAllInfoContent content = response.getOtherContent();
        PreferenceUtils.setPrefObject(activity.getApplicationContext(), "user_info", content);
        GyApplication.instance.loadUserInfo();
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        // The token saved in the first step is kept, and the user stays on the login screen.
        activity.showToast(message);
    }
}
