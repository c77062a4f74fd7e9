/*
 * Holds the PropyActivity passed in and calls its finish on any click of the view it is set on.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * Closes the agreement page.
 */
class PropyCloseListener implements View.OnClickListener {

    final PropyActivity activity;

    PropyCloseListener(PropyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
