/*
 * Closes AddTagActivity when the bound back view is clicked, by calling finish on the activity
 * given at construction.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * 返回键
 */
class AddTagBackListener implements View.OnClickListener {

    final AddTagActivity activity;

    AddTagBackListener(AddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
