/*
 * Holds the AboutActivity passed in and calls its finish on any click of the view it is set on.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * Closes the about screen.
 */
class AboutCloseListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutCloseListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
