package cn.jalmerel.hexinli.counselor.answerq;

import cn.jalmerel.hexinli.counselor.adapter.PageContentAdapter;

class AllQuestionScrollListener
        implements PageContentAdapter.PageLoadListener {
    final AllQuestionFragment fragment;

    AllQuestionScrollListener(AllQuestionFragment allquestionfragment) {
        fragment = allquestionfragment;
    }

    @Override
    public void onPageLoad() {
        // 0 is View.VISIBLE. The adapter's page load callback reveals the scroll-to-top button,
        // which starts hidden.
        fragment.scrollToTopButton.setVisibility(0);
    }
}
