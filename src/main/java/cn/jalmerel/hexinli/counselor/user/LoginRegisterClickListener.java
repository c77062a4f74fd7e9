/*
 * Click handler on the login screen that opens RegisterActivity; LoginActivity stays open, so Back
 * returns to login.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), RegisterActivity.class));
    }
}
