/*
 * On click, starts PropyActivity from the RegisterActivity passed in. The sign-up screen is not
 * finished, so it stays beneath the agreement.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.view.View;

/**
 * Opens the registration agreement (PropyActivity).
 */
class RegisterToPropyListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterToPropyListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PropyActivity.class));
    }
}
