/*
 * Handles taps on the reply button by opening the comment input through CommentFun. The reply is
 * addressed to the question's author, using the display name or the same fallback name as the
 * header. Submitted text reaches QuestionDetailActivity.submitAnswer through ReplyCommitListener.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.view.View;

import cn.jalmerel.hexinli.counselor.utils.StringUtils;
import cn.jalmerel.hexinli.counselor.views.comment.CommentFun;
import cn.jalmerel.hexinli.counselor.views.comment.User;

class ReplyClickListener
        implements android.view.View.OnClickListener {
    final QuestionDetailActivity activity;

    ReplyClickListener(QuestionDetailActivity questiondetailactivity) {
        activity = questiondetailactivity;
    }

    @Override
    public void onClick(View view) {
        User user = new User(111111L, "");
        // Requires pageContent and its UserInfo to be non-null when the button is tapped.
        String name = activity.pageContent.getUserInfo().getShowUserName();
        name = StringUtils.isEmptyString(name) ? "晴空用户" : name;
        CommentFun.inputComment(activity, activity.replyButton, user, new User(22222L, name), new ReplyCommitListener(this));
    }
}
