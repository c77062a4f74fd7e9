/*
 * Back button handler for the contact screen; a click only finishes ContactUsActivity, returning
 * to the previous screen.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class ContactBackClickListener implements View.OnClickListener {

    final ContactUsActivity activity;

    ContactBackClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
