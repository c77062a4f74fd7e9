/*
 * Back button handler for the blacklist screen; a click only finishes MyBlankActivity.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class MyBlankBackClickListener implements View.OnClickListener {

    final MyBlankActivity activity;

    MyBlankBackClickListener(MyBlankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
