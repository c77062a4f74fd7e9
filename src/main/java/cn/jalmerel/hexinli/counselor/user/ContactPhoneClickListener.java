/*
 * Click handler that passes a hard-coded number string unchanged to ContactUsActivity.dialPhone;
 * it holds only the activity reference.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class ContactPhoneClickListener implements View.OnClickListener {

    final ContactUsActivity activity;

    ContactPhoneClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialPhone("0000-00000000");
    }
}
