package cn.jalmerel.hexinli.counselor.answerq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalmerel.hexinli.counselor.bean.question.PageContent;
import cn.jalmerel.hexinli.counselor.utils.Logger;

import java.io.Serializable;

class AllQuestionItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final AllQuestionFragment fragment;

    AllQuestionItemClickListener(AllQuestionFragment allquestionfragment) {
        fragment = allquestionfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The spacer header at position 0 opens nothing.
        if (i == 0) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), QuestionDetailActivity.class);
        // The header occupies position 0, so i - 1 is the index into the adapter's pages.
        Logger.debug((new StringBuilder()).append("publish question userInfo= ").append(((PageContent) fragment.adapter.getPages().get(i - 1)).getUserInfo()).toString());
        fragment.clickedPosition = i - 1;
        intent.putExtra("PageContent", (Serializable) fragment.adapter.getPages().get(fragment.clickedPosition));
        // Passes the tab index so the detail screen knows whether to post the refresh event after
        // a reply.
        intent.putExtra("position", fragment.position);
        // Started from the fragment so the result comes back to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 10);
    }
}
