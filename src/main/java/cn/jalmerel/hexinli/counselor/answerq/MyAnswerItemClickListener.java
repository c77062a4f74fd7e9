/*
 * Opens QuestionDetailActivity for a tapped answer row with request code 10. It sends the
 * AnswerOfCounselorPageContent and a "page" extra, and saves the row's adapter index for the
 * result handler.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyAnswerItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final MyAnswerFragment fragment;

    MyAnswerItemClickListener(MyAnswerFragment myanswerfragment) {
        fragment = myanswerfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The spacer header at position 0 opens nothing.
        if (position == 0) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), QuestionDetailActivity.class);
        // position - 1 skips the spacer header.
        fragment.clickedPosition = position - 1;
        // A page value other than -1 makes the detail screen convert this content type. No
        // "position" extra is sent, so the detail screen's position is -1 and replies there post
        // no event.
        intent.putExtra("page", 10);
        intent.putExtra("PageContent", fragment.adapter.getQuestions().get(fragment.clickedPosition));
        fragment.startActivityForResult(intent, 10);
    }
}
