/*
 * Refreshes the locally stored profile after a user-info request. The otherContent part of the
 * response is saved in preferences under user_info, the application reloads its user info, and an
 * Integer 1 event is posted on the default EventBus. Failures are only logged.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.PreferenceUtils;

class UserAuthInfoCallback extends GsonCallback<UserAllInfoRoot> {

    final UserAuthActivity activity;

    UserAuthInfoCallback(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UserAllInfoRoot data, int id) {
        UserAllInfoContent content = data.getOtherContent();
        PreferenceUtils.setPrefObject(activity.getApplicationContext(), "user_info", content);
        // The preference write happens before this reload and before the event is posted.
        GyApplication.instance.loadUserInfo();
        org.greenrobot.eventbus.EventBus.getDefault().post(new Integer(1));
    }

    @Override
    public void onFailure(String msg) {
        Logger.error("\u767b\u9646\u7528\u6237\u6240\u6709\u4fe1\u606f\u83b7\u53d6\u5931\u8d25\uff0c" + msg);
    }
}
