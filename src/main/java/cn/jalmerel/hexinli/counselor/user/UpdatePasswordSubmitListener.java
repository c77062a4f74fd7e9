/*
 * Hands a click on the change-password button to UpdatePasswordActivity.submit, leaving all of the
 * work to that method.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * 修改密码按钮点击事件
 */
class UpdatePasswordSubmitListener implements View.OnClickListener {

    final UpdatePasswordActivity activity;

    UpdatePasswordSubmitListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
