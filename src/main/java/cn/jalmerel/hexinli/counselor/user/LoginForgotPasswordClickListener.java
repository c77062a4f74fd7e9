/*
 * Click handler on the login screen that opens ResetPasswordActivity; LoginActivity is not
 * finished, so Back returns to login.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.view.View;

class LoginForgotPasswordClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), ResetPasswordActivity.class));
    }
}
