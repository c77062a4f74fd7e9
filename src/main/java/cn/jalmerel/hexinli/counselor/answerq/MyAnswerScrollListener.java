/*
 * QuestionAdapter load-more callback that shows the fragment's scroll-to-top button, which
 * createView first set to GONE.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.view.View;

class MyAnswerScrollListener
        implements cn.jalmerel.hexinli.counselor.adapter.QuestionAdapter.OnLoadMoreListener {
    final MyAnswerFragment fragment;

    MyAnswerScrollListener(MyAnswerFragment myanswerfragment) {
        fragment = myanswerfragment;
    }

    @Override
    public void onLoadMore() {
        // Loading more rows shows the scroll-to-top button.
        fragment.scrollToTopButton.setVisibility(View.VISIBLE);
    }
}
