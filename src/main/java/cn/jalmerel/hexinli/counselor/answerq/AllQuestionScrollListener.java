package cn.jalmerel.hexinli.counselor.answerq;

import android.view.View;

import cn.jalmerel.hexinli.counselor.adapter.PageContentAdapter;

class AllQuestionScrollListener
        implements PageContentAdapter.PageLoadListener {
    final AllQuestionFragment fragment;

    AllQuestionScrollListener(AllQuestionFragment allquestionfragment) {
        fragment = allquestionfragment;
    }

    @Override
    public void onPageLoad() {
        // The adapter's page load callback reveals the scroll-to-top button, which starts hidden.
        fragment.scrollToTopButton.setVisibility(View.VISIBLE);
    }
}
