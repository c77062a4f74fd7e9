/*
 * Runs when the user confirms the logout dialog opened from the settings screen. It ends the
 * session through GyApplication, posts an Integer 1 event on the default EventBus, opens the login
 * screen and then finishes every other activity tracked by ActivityStack.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.view.View;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.utils.ActivityStack;
import cn.jalmerel.hexinli.counselor.utils.DialogHelper;

class LogoutConfirmListener implements DialogHelper.OnConfirmListener {

    final SettingLogoutClickListener settingClick;

    LogoutConfirmListener(SettingLogoutClickListener settingClick) {
        this.settingClick = settingClick;
    }

    @Override
    public void onConfirm(View view) {
        GyApplication.instance.logout();
        org.greenrobot.eventbus.EventBus.getDefault().post(new Integer(1));
        settingClick.activity.startActivity(new Intent(settingClick.activity.getApplicationContext(), LoginActivity.class));
        // LoginActivity is started before the stack is cleared and is the one class exempted here,
        // so the newly opened login screen is not closed with the rest.
        ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
    }
}
