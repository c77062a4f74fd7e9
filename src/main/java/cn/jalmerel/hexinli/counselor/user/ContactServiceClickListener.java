/*
 * Click handler that forwards each click to ContactUsActivity.openQqChat; it keeps no state beyond
 * the activity reference.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class ContactServiceClickListener implements View.OnClickListener {

    final ContactUsActivity activity;

    ContactServiceClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openQqChat();
    }
}
