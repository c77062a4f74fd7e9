/*
 * Confirm listener for the dialog showing the certification answer. Confirming finishes the
 * UserAuthActivity held by the submit callback it was made with.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

import cn.jalmerel.hexinli.counselor.utils.DialogHelper;

class UserAuthSubmitConfirmListener implements DialogHelper.OnConfirmListener {

    final UserAuthSubmitCallback callback;

    UserAuthSubmitConfirmListener(UserAuthSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm(View view) {
        callback.activity.finish();
    }
}
