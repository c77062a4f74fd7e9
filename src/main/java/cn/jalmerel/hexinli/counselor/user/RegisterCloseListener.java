/*
 * Finishes the RegisterActivity passed to its constructor on any click of the view it is attached
 * to.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * Leaves the sign-up screen without registering.
 */
class RegisterCloseListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterCloseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
