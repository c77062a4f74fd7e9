/*
 * Shows a pull-to-refresh list of call records in its own activity. onCreate sets the layout,
 * title and back button, then wraps the SwipeRefreshLayout in a list helper. It then gives the
 * helper a CallRecordLoader and a CallRecordAdapter and starts a refresh; onDestroy releases the
 * helper.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.adapter.CallRecordAdapter;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.loader.CallRecordLoader;
import cn.jalmerel.hexinli.counselor.utils.DensityUtils;

/**
 * 咨询记录
 */
public class CallRecordActivity extends BaseActivity {

    private com.shizhefei.mvc.MVCSwipeRefreshHelper listManager;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_record);
        initTitleBar();
        // initViews must run before initList, which uses the listManager that initViews creates.
        initViews();
        initList();
    }

    private void initList() {
        listManager.setDataSource(new CallRecordLoader(this));
        listManager.setAdapter(new CallRecordAdapter(getApplicationContext()));
        // Starts the first load through the loader set just above.
        listManager.refresh();
    }

    private void initViews() {
        ListView listView = (ListView) findViewById(R.id.list_view);
        // The header is added here, before initList sets the adapter; ListView before API 19
        // rejects headers added after setAdapter.
        addListHeader(listView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        listManager = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(refreshLayout);
    }

    private void addListHeader(ListView listView) {
        View v = new View(GyApplication.instance);
        v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtils.dp2px(GyApplication.instance, -1.0F)));
        v.setBackgroundResource(R.color.common_bg);
        listView.addHeaderView(v);
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的咨询记录");
        findViewById(R.id.btn_back).setOnClickListener(new FinishClickListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper created in initViews.
        listManager.destory();
    }
}
