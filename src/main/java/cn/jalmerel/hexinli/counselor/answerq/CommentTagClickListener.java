/*
 * Handles clicks on names inside rendered comments: tapping the commentator or the receiver shows
 * that user's mName as a toast, and tapping the comment body does nothing. QuestionDetailActivity
 * builds it in its constructor and gives it to its CustomTagHandler.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.view.View;

import cn.jalmerel.hexinli.counselor.views.comment.CustomTagHandler;
import cn.jalmerel.hexinli.counselor.views.comment.User;

class CommentTagClickListener
        implements CustomTagHandler.OnCommentClickListener {
    final QuestionDetailActivity activity;

    CommentTagClickListener(QuestionDetailActivity questiondetailactivity) {
        activity = questiondetailactivity;
    }

    @Override
    public void onCommentatorClick(View view, User user) {
        activity.showToast(user.mName);
    }

    @Override
    public void onReceiverClick(View view, User user) {
        activity.showToast(user.mName);
    }

    @Override
    public void onContentClick(View view, User commentator, User receiver) {
    }
}
