/*
 * Shows the paged income detail list for the cached profile's user. initViews wraps the swipe
 * layout in an MVCSwipeRefreshHelper. loadData then gives the helper an IncomeDetailLoader for the
 * user id and a sectioned adapter, and calls refresh to load the first page. The helper is
 * released in onDestroy.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.loader.IncomeDetailLoader;
import cn.jalmerel.hexinli.counselor.views.pinnedheaderlistview.IncomeDetailSectionedAdapter;

import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

public class IncomeDetailActivity extends BaseActivity {

    private SwipeRefreshLayout swipeLayout;
    private MVCHelper pageLoader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        initTitleBar();
        // initViews must run before loadData, because loadData uses the pageLoader it creates.
        initViews();
        loadData();

    }

    private void loadData() {
        final UserAllInfoContent allInfoContent = GyApplication.instance.getUserInfo();
        IncomeDetailLoader loader = new IncomeDetailLoader(this, allInfoContent.getUserId());
        pageLoader.setDataSource(loader);
        pageLoader.setAdapter(new IncomeDetailSectionedAdapter(getApplicationContext()));
        // Starts the first load through the data source and adapter set just above, so both
        // setters must come before this call.
        pageLoader.refresh();

    }
    private void initViews() {
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        pageLoader = new MVCSwipeRefreshHelper<>(swipeLayout);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageLoader.destory();
    }
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("收益明细");
        findViewById(R.id.btn_back).setOnClickListener(new IncomeDetailBackClickListener(this));

    }
}
