/*
 * Scroll-to-top button handler: setSelection(0) moves the ListView back to its first row, the
 * spacer header.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.view.View;
import android.widget.ListView;

class AllQuestionScrollToTopListener
        implements android.view.View.OnClickListener {
    final AllQuestionFragment fragment;
    final ListView listView;

    AllQuestionScrollToTopListener(AllQuestionFragment allquestionfragment, ListView listview) {
        fragment = allquestionfragment;
        listView = listview;
    }

    @Override
    public void onClick(View view) {
        listView.setSelection(0);
    }
}
