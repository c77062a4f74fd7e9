/*
 * Lists the signed-in counselor's answers in a pull-to-refresh ListView with a spacer header and a
 * scroll-to-top button. It works like the all-questions tab, but uses AnswerListLoader with a
 * QuestionAdapter. Taps open QuestionDetailActivity with request code 10, and returned counts are
 * written into the tapped row. Any EventBus Integer event 9 reloads the list, and onDestroy
 * releases both the event registration and the refresh helper.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.adapter.QuestionAdapter;
import cn.jalmerel.hexinli.counselor.base.BaseLazyFragment;
import cn.jalmerel.hexinli.counselor.bean.question.AnswerOfCounselorPageContent;
import cn.jalmerel.hexinli.counselor.loader.AnswerListLoader;
import cn.jalmerel.hexinli.counselor.utils.DensityUtils;
import cn.jalmerel.hexinli.counselor.utils.Logger;

import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的回答
 */
public class MyAnswerFragment extends BaseLazyFragment {
    /**
     * Adapter index of the last opened row, set by MyAnswerItemClickListener after it subtracts
     * the header.
     */
    int clickedPosition;
    ImageButton scrollToTopButton;
    QuestionAdapter adapter;
    private View rootView;
    private MVCHelper refreshHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册广播
        EventBus.getDefault().register(this);
    }

    /**
     * Needs createView to have created refreshHelper first, because it is used here without a null
     * check.
     */
    @Override
    protected void loadData() {
        adapter = new QuestionAdapter(getActivity());
        // GyApplication's current user info must be present, since its user id selects which
        // answers load.
        int userId = GyApplication.instance.getUserInfo().getUserId();
        refreshHelper.setDataSource(new AnswerListLoader(getActivity(), userId));
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();

        //设置滚动显示回到顶部按钮逻辑
        adapter.setLoadMoreListener(new MyAnswerScrollListener(this));
    }

    //接收回复提问
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer event) {
        // Unlike AllQuestionFragment, this tab does not check any tab position, so every event 9
        // reloads it.
        if (event == 9 && refreshHelper != null) {
            refreshHelper.refresh();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question_item, container, false);
        ListView listViewQuestion = (ListView) rootView.findViewById(R.id.list_view_question);
        scrollToTopButton = (ImageButton) rootView.findViewById(R.id.mbtn_scroll_to_top);
        scrollToTopButton.getBackground().setAlpha(210);
        // The button stays hidden until MyAnswerScrollListener reveals it on a load-more.
        scrollToTopButton.setVisibility(View.GONE);
        scrollToTopButton.setOnClickListener(new MyAnswerScrollToTopListener(this, listViewQuestion));

        View headView = new View(getActivity());
        headView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, ((int) DensityUtils.dpToPx(getActivity(), -1f))));
        headView.setBackgroundResource(R.color.common_bg);
        // The header takes list position 0, which shifts each data row one higher than its index
        // in getQuestions().
        listViewQuestion.addHeaderView(headView);
        listViewQuestion.setOnItemClickListener(new MyAnswerItemClickListener(this));
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        refreshHelper = new MVCSwipeRefreshHelper<>(swipeLayout);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the one used by MyAnswerItemClickListener.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && refreshHelper != null) {
            List<AnswerOfCounselorPageContent> list = adapter.getQuestions();
            if (list != null && list.size() > 0) {
                int readCount = data.getIntExtra("readCount", -1);
                int commentCount = data.getIntExtra("commentCount", -1);
                Logger.error("readCount--------------->" + readCount);
                Logger.error("commentCount--------------->" + commentCount);
                // Example: tapping list position 1 stored clickedPosition 0, so the first answer
                // receives the returned read and reply counts, or -1 for any count that is
                // missing.
                AnswerOfCounselorPageContent pageContent = list.get(clickedPosition);
                pageContent.setBrowseCount(readCount);
                pageContent.setAnswerCount(commentCount);
                // The same list that was just edited is handed back to the adapter so the row is
                // redrawn.
                adapter.refreshQuestions(list, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册广播
        EventBus.getDefault().unregister(this);
        // The helper is null if createView never ran, so destory is called only when it exists.
        if (refreshHelper != null) {
            refreshHelper.destory();
        }
    }

}
