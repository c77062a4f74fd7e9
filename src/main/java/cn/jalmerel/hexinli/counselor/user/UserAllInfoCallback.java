/*
 * Handles the fetch of the logged-in user's full info. The content part of the reply is stored in
 * preferences under "user_info", the application then reloads user info, and the integer 1 is
 * posted on the EventBus. A failure is only logged.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

class UserAllInfoCallback extends GsonCallback<UserAllInfoRoot> {
    final UserInfoActivity activity;

    UserAllInfoCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UserAllInfoRoot response, int id) {
        UserAllInfoContent content = response.getOtherContent();
        PreferenceUtils.setPrefObject(activity.getApplicationContext(), "user_info", content);
        // This runs only after the new content has been stored.
        GyApplication.instance.loadUserInfo();
        EventBus.getDefault().post(new Integer(1));
    }

    @Override
    public void onFailure(String msg) {
        Logger.log("登陆用户所有信息获取失败，" + msg);
    }
}
