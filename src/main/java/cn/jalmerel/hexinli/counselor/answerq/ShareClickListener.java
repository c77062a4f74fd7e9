/*
 * Handles taps on the title-bar share button. It opens a ShareBottomDialog on the activity's
 * fragment manager, then attaches a ShareItemClickListener so the chosen item starts the share.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.view.View;

import cn.jalmerel.hexinli.counselor.views.ShareBottomDialog;

class ShareClickListener
        implements android.view.View.OnClickListener {
    final QuestionDetailActivity activity;

    ShareClickListener(QuestionDetailActivity questiondetailactivity) {
        activity = questiondetailactivity;
    }

    @Override
    public void onClick(View view) {
        ShareBottomDialog dialog = new ShareBottomDialog();
        dialog.show(activity.getFragmentManager());
        dialog.setItemClickListener(new ShareItemClickListener(this));
    }
}
