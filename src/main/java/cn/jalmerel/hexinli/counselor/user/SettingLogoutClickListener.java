/*
 * Asks for confirmation before logging out. A click opens a confirm/cancel dialog over
 * SettingActivity, and only the confirm path, handled by LogoutConfirmListener, performs the
 * logout.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

import cn.jalmerel.hexinli.counselor.utils.DialogHelper;

class SettingLogoutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingLogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().showConfirmCancelDialog("\u786e\u5b9a\u8981\u9000\u51fa\u767b\u5f55\u5417?", activity, new LogoutConfirmListener(this));
    }
}
