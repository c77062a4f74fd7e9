/*
 * Handles the first login step. The token in the reply is saved under the "token" preference and
 * in ApiRequest.AppConfig.token. The account typed in is stored, and then fetchUserInfo starts the
 * second step. There is no onAfter override, so a success leaves the loading indicator up for
 * LoginUserInfoCallback to dismiss.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.user.UserInfoRootBean;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.PreferenceUtils;

class LoginRequestCallback extends GsonCallback<UserInfoRootBean> {

    final LoginActivity activity;
    final String account;
    final String password;

    LoginRequestCallback(LoginActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onBefore(okhttp3.Request request, int id) {
        super.onBefore(request, id);
        activity.showLoading("正在登录...");
    }

    @Override
    public void onResponse(UserInfoRootBean response, int id) {
        PreferenceUtils.setPrefString(activity.getApplicationContext(), "token", response.getContent());
        ApiRequest.AppConfig.token = response.getContent();

        // commit() writes synchronously, so the account is saved before the next request begins.
        activity.prefs.edit().putString("account", account).commit();
        // The password is not kept on the device; one a former version saved is removed.
        activity.prefs.edit().remove("password").commit();
        activity.fetchUserInfo();
    }

    @Override
    public void onFailure(String message) {
        activity.showToast(message);
        // Loading is dismissed here only on failure; a success keeps it up.
        activity.dismissLoading();
    }
}
