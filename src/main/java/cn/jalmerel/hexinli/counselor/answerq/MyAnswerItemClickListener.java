package cn.jalmerel.hexinli.counselor.answerq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MyAnswerItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final MyAnswerFragment fragment;

    MyAnswerItemClickListener(MyAnswerFragment myanswerfragment) {
        fragment = myanswerfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The spacer header at position 0 opens nothing.
        if (i == 0) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), QuestionDetailActivity.class);
        // i - 1 skips the spacer header.
        fragment.clickedPosition = i - 1;
        // Any value other than -1 makes the detail screen read the extra as an
        // AnswerOfCounselorPageContent.
        intent.putExtra("page", 10);
        intent.putExtra("PageContent", (Serializable) fragment.adapter.getQuestions().get(fragment.clickedPosition));
        fragment.startActivityForResult(intent, 10);
    }
}
