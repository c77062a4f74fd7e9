/*
 * Closes ResetPasswordActivity at once when the back view is clicked, with no confirmation and no
 * request sent.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * 直接点击返回键，直接关闭页面
 */
class ResetPasswordBackListener implements View.OnClickListener {

    final ResetPasswordActivity activity;

    ResetPasswordBackListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
