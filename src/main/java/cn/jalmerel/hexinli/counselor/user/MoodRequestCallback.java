/*
 * Handles the save-mood request, with a loading indicator shown for its duration. A success
 * returns the edited mood text to the caller; a failure shows a toast and leaves the screen open.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.app.Activity;
import android.content.Intent;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

class MoodRequestCallback extends StringCallback {

    final MoodActivity activity;

    MoodRequestCallback(MoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBefore(okhttp3.Request request, int id) {
        super.onBefore(request, id);
        activity.showDefaultLoading();
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        activity.dismissLoading();
    }

    @Override
    public void onResponse(String response, int id) {
        Intent intent = activity.getIntent();
        // The result reuses the launching Intent, with the text under the "mood" key; the text is
        // read when the reply arrives.
        intent.putExtra("mood", activity.moodEdit.getText().toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.showToast(message);
    }
}
