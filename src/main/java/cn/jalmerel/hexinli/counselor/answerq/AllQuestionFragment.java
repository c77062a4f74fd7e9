/*
 * Shows one tab of the question list in a pull-to-refresh ListView, with a spacer header, a
 * scroll-to-top button and taps that open QuestionDetailActivity. createView builds the views and
 * the MVCSwipeRefreshHelper. loadData then gives that helper an AskListLoader and a
 * PageContentAdapter and starts the first load. The item click listener records the tapped index
 * in clickedPosition and starts the detail screen with request code 10. onActivityResult writes
 * the returned read and reply counts into that row. An EventBus Integer event 9 reloads the list
 * on the tab at position 1.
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
import cn.jalmerel.hexinli.counselor.adapter.PageContentAdapter;
import cn.jalmerel.hexinli.counselor.base.BaseLazyFragment;
import cn.jalmerel.hexinli.counselor.bean.question.PageContent;
import cn.jalmerel.hexinli.counselor.loader.AskListLoader;
import cn.jalmerel.hexinli.counselor.utils.DensityUtils;
import cn.jalmerel.hexinli.counselor.utils.Logger;

import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部
 */
public class AllQuestionFragment extends BaseLazyFragment {
    /**
     * Tab index from the fragment arguments, as QAFragment sets it. It chooses the loader
     * argument, decides whether event 9 reloads this tab, and is passed on to the detail screen.
     */
    int position;
    ImageButton scrollToTopButton;
    /**
     * Adapter index of the last opened row, already shifted past the header by the click listener;
     * onActivityResult writes counts back at this index.
     */
    int clickedPosition;
    PageContentAdapter adapter;
    private View rootView;
    /**
     * Created in createView and still null before it, which is why the event and result handlers
     * check it.
     */
    private MVCHelper refreshHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册广播
        EventBus.getDefault().register(this);
        // Expects an arguments bundle; a missing "position" key gives -1, which takes the user-id
        // branch in loadData.
        position = getArguments().getInt("position", -1);
    }

    /**
     * Depends on createView having run first, because refreshHelper is created there and is used
     * without a null check here.
     */
    @Override
    protected void loadData() {
        adapter = new PageContentAdapter(getActivity());
        // Tab 0 passes -1 to AskListLoader; every other tab passes the signed-in user's id from
        // GyApplication.
        if (position == 0) {
            refreshHelper.setDataSource(new AskListLoader(getActivity(), -1));
        } else {
            int userId = GyApplication.instance.getUserInfo().getUserId();
            refreshHelper.setDataSource(new AskListLoader(getActivity(), userId));
        }
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();
        //设置滚动显示回到顶部按钮逻辑
        adapter.setPageLoadListener(new AllQuestionScrollListener(this));
    }

    //接收回复提问
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer event) {
        Logger.error("position------------------->" + position);
        // CommentSubmitCallback posts 9 after a reply sent from a detail screen opened on tab 0.
        // Only the tab at position 1 reloads in response.
        if (event == 9 && position == 1) {
            if (refreshHelper != null) {
                refreshHelper.refresh();
            }
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question_item, container, false);
        ListView listViewQuestion = (ListView) rootView.findViewById(R.id.list_view_question);
        scrollToTopButton = (ImageButton) rootView.findViewById(R.id.mbtn_scroll_to_top);
        // Drawable alpha runs from 0 to 255, so 210 leaves the button mostly opaque.
        scrollToTopButton.getBackground().setAlpha(210);
        scrollToTopButton.setVisibility(View.GONE);
        scrollToTopButton.setOnClickListener(new AllQuestionScrollToTopListener(this, listViewQuestion));
        View headView = new View(getActivity());
        headView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, ((int) DensityUtils.dpToPx(getActivity(), -1f))));
        headView.setBackgroundResource(R.color.common_bg);
        // The spacer header takes list position 0, so every data row is one higher than its
        // adapter index; the click listener subtracts 1 to correct for this.
        listViewQuestion.addHeaderView(headView);
        listViewQuestion.setOnItemClickListener(new AllQuestionItemClickListener(this));
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        refreshHelper = new MVCSwipeRefreshHelper<>(swipeLayout);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the one used by AllQuestionItemClickListener, and RESULT_OK
        // comes from QuestionDetailActivity.finishWithResult.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && refreshHelper != null) {
            List<PageContent> list = adapter.getPages();
            if (list != null && list.size() > 0) {
                // Either count becomes -1 if the result intent does not carry it.
                int readCount = data.getIntExtra("readCount", -1);
                int commentCount = data.getIntExtra("commentCount", -1);
                Logger.error("readCount--------------->" + readCount);
                Logger.error("commentCount--------------->" + commentCount);
                // Example: tapping list position 3 stored clickedPosition 2, so page 2 gets the
                // new counts and notifyDataSetChanged redraws the list.
                PageContent pageContent = list.get(clickedPosition);
                pageContent.setBrowseCount(readCount);
                pageContent.setAnswerCount(commentCount);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the register call in onCreate, so the destroyed fragment stops receiving
        // events.
        super.onDestroy();
        //反注册广播
        EventBus.getDefault().unregister(this);
    }

}
