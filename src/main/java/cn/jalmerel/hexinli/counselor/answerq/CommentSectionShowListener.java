package cn.jalmerel.hexinli.counselor.answerq;

import cn.jalmerel.hexinli.counselor.adapter.AnswerListAdapter;

class CommentSectionShowListener
        implements AnswerListAdapter.LoadMoreListener {
    final QuestionDetailActivity activity;

    CommentSectionShowListener(QuestionDetailActivity questiondetailactivity) {
        activity = questiondetailactivity;
    }

    @Override
    public void onLoadMore() {
        // 0 is View.VISIBLE. The divider above the comments is hidden until answers load.
        activity.commentSection.setVisibility(0);
    }
}
