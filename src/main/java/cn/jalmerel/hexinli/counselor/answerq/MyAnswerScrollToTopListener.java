/*
 * Scroll-to-top button handler for the answers tab: setSelection(0) returns the ListView to its
 * first row, the spacer header.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.view.View;
import android.widget.ListView;

class MyAnswerScrollToTopListener
        implements android.view.View.OnClickListener {
    final MyAnswerFragment fragment;
    final ListView listView;

    MyAnswerScrollToTopListener(MyAnswerFragment myanswerfragment, ListView listview) {
        fragment = myanswerfragment;
        listView = listview;
    }

    @Override
    public void onClick(View view) {
        listView.setSelection(0);
    }
}
