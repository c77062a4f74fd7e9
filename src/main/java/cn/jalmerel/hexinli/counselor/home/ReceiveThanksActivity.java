/*
 * Lists the thanks received by the cached profile's user, paged through an MVCSwipeRefreshHelper
 * on the swipe layout. initViews finds the list and builds the helper. loadData gives the helper a
 * ThankListDataSource for the user id plus a ThankAdapter, then refreshes to load the first page.
 * The helper is released in onDestroy.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.adapter.ThankAdapter;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.loader.ThankListDataSource;

import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

public class ReceiveThanksActivity extends BaseActivity {

    private ListView listView;
    private MVCHelper pageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_thanks);
        initTitleBar();
        // pageLoader is created in initViews, so initViews must run before loadData.
        initViews();
        loadData();
    }

    private void loadData() {
        final UserAllInfoContent allInfoContent = GyApplication.instance.getUserInfo();
        ThankListDataSource thankListDataSource = new ThankListDataSource(this, allInfoContent.getUserId());
        pageLoader.setDataSource(thankListDataSource);
        // This is a separate ThankAdapter instance from the one set on the list view in initViews.
        pageLoader.setAdapter(new ThankAdapter(getApplicationContext()));
        pageLoader.refresh();

    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(new ThankAdapter(getApplicationContext()));

        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        pageLoader = new MVCSwipeRefreshHelper<>(swipeLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageLoader.destory();
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("收到的感谢");
        findViewById(R.id.btn_back).setOnClickListener(new ReceiveThanksBackClickListener(this));
    }
}
