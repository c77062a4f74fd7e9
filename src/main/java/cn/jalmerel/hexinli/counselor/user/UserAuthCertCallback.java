/*
 * Receives the parsed certification status. A successful RenzhengInfoRoot goes straight to
 * UserAuthActivity.showAuthInfo for display, while a failure is only shown as a toast with the
 * given message.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.bean.user.RenzhengInfoRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;

/**
 * 检查认证状态变化
 */
class UserAuthCertCallback extends GsonCallback<RenzhengInfoRoot> {

    final UserAuthActivity activity;

    UserAuthCertCallback(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RenzhengInfoRoot data, int id) {
        activity.showAuthInfo(data);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(activity.getApplicationContext(), msg);
    }
}
