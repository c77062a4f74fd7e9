/*
 * Opens UpdatePasswordActivity from the settings screen on click, building the Intent with the
 * application context while launching from SettingActivity.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.view.View;

class SettingPasswordClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingPasswordClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), UpdatePasswordActivity.class));
    }
}
