/*
 * Click handler that sends every click on its view to the activity's saveTags, whichever view was
 * clicked.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class AddTagActivityClickListener implements View.OnClickListener {
    final AddTagActivity activity;

    AddTagActivityClickListener(AddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveTags();
    }
}
