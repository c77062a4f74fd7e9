/*
 * Shows the logged-in user's comment records in a pull-to-refresh list. The swipe layout is
 * wrapped in an MVC refresh helper, which is given a CommentLoader keyed by the user id from
 * GyApplication and a CommentAdapter, then refreshed once to start the first load.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.adapter.CommentAdapter;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.loader.CommentLoader;

public class CommentRecordActivity extends Activity {

    private CommentAdapter commentAdapter;
    private SwipeRefreshLayout swipeLayout;
    private com.shizhefei.mvc.MVCHelper refreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_record);
        initTitleBar();
        // initSwipeLayout must run before loadComments, which uses the helper it creates.
        initSwipeLayout();
        loadComments();
    }

    private void initSwipeLayout() {
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        refreshHelper = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(swipeLayout);
    }

    private void loadComments() {
        UserAllInfoContent allInfoContent = GyApplication.instance.getUserInfo();
        // The loader receives the id of the user held by GyApplication when the screen is created.
        refreshHelper.setDataSource(new CommentLoader(CommentRecordActivity.this, allInfoContent.getUserId()));
        commentAdapter = new CommentAdapter(getApplicationContext());
        refreshHelper.setAdapter(commentAdapter);
        // Starts the first load right away instead of waiting for a swipe.
        refreshHelper.refresh();
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("评价记录");
        findViewById(R.id.btn_back).setOnClickListener(new CommentRecordBackListener(CommentRecordActivity.this));
    }
}
