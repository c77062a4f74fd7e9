/*
 * Commit hook for the reply input. After the base handling it logs the text and passes it to
 * QuestionDetailActivity.submitAnswer through the click listener that created it.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.views.comment.CommentFun;

class ReplyCommitListener extends CommentFun.InputCommentListener {

    final ReplyClickListener listener;

    ReplyCommitListener(ReplyClickListener replyclicklistener) {
        listener = replyclicklistener;
    }

    @Override
    public void onCommitComment(String content) {
        super.onCommitComment(content);
        Logger.error("content-------------->" + content);
        listener.activity.submitAnswer(content);
    }
}
