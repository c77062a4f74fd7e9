/*
 * Stores the withdraw types from the response on the activity and builds a matching array of their
 * names.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.bean.user.WithdrawTypeRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

class WithdrawTypeCallback extends GsonCallback<WithdrawTypeRoot> {
    final WithdrawSettingActivity activity;

    WithdrawTypeCallback(WithdrawSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(WithdrawTypeRoot response, int id) {
        activity.withdrawTypes = response.getPageContent();
        // Index i of withdrawTypeNames always names withdrawTypes.get(i). An empty list gives an
        // empty array.
        activity.withdrawTypeNames = new String[activity.withdrawTypes.size()];
        for (int i = 0; i < activity.withdrawTypes.size(); i++) {
            activity.withdrawTypeNames[i] = activity.withdrawTypes.get(i).getName();
        }
    }

    @Override
    public void onFailure(String msg) {
        activity.showToast(msg);
    }
}
