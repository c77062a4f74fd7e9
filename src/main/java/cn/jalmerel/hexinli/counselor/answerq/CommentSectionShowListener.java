/*
 * Load-more callback from AnswerListAdapter. Each time it fires, it makes the comment divider in
 * the detail header visible; initHeader hides that divider at first.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.view.View;

import cn.jalmerel.hexinli.counselor.adapter.AnswerListAdapter;

class CommentSectionShowListener
        implements AnswerListAdapter.LoadMoreListener {
    final QuestionDetailActivity activity;

    CommentSectionShowListener(QuestionDetailActivity questiondetailactivity) {
        activity = questiondetailactivity;
    }

    @Override
    public void onLoadMore() {
        // The divider above the comments is hidden until answers load.
        activity.commentSection.setVisibility(View.VISIBLE);
    }
}
