/*
 * Closes SettingActivity when the back view is clicked.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class SettingBackListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingBackListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
