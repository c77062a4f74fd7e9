/*
 * Title-bar back button handler. It goes through finishWithResult so the shown read and reply
 * counts reach the opening fragment before the screen closes.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.view.View;

class BackClickListener
        implements android.view.View.OnClickListener {
    final QuestionDetailActivity activity;

    BackClickListener(QuestionDetailActivity questiondetailactivity) {
        activity = questiondetailactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finishWithResult();
    }
}
