/*
 * Opens QuestionDetailActivity for a tapped row with request code 10. It sends along that row's
 * PageContent and the tab position, and first saves the adapter index in clickedPosition so
 * onActivityResult can update the same row.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalmerel.hexinli.counselor.utils.Logger;

class AllQuestionItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final AllQuestionFragment fragment;

    AllQuestionItemClickListener(AllQuestionFragment allquestionfragment) {
        fragment = allquestionfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The spacer header at position 0 opens nothing.
        if (position == 0) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), QuestionDetailActivity.class);
        // The header occupies position 0, so position - 1 is the index into the adapter's pages.
        Logger.debug("publish question userInfo= " + fragment.adapter.getPages().get(position - 1).getUserInfo());
        fragment.clickedPosition = position - 1;
        intent.putExtra("PageContent", fragment.adapter.getPages().get(fragment.clickedPosition));
        // The detail screen stores this and posts event 9 after a reply only when the value is 0.
        intent.putExtra("position", fragment.position);
        fragment.startActivityForResult(intent, 10);
    }
}
