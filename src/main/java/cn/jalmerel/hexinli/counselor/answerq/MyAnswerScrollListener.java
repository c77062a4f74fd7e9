package cn.jalmerel.hexinli.counselor.answerq;

class MyAnswerScrollListener
        implements cn.jalmerel.hexinli.counselor.adapter.QuestionAdapter.OnLoadMoreListener {
    final MyAnswerFragment fragment;

    MyAnswerScrollListener(MyAnswerFragment myanswerfragment) {
        fragment = myanswerfragment;
    }

    @Override
    public void onLoadMore() {
        // 0 is View.VISIBLE. Loading more rows shows the scroll-to-top button.
        fragment.scrollToTopButton.setVisibility(0);
    }
}
