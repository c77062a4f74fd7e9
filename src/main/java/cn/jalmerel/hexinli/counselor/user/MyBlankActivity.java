/*
 * Lists the users on the blacklist, with pull-to-refresh paging, and can remove one. initViews
 * creates the MVCSwipeRefreshHelper around the SwipeRefreshLayout. initPager must run after
 * initViews, because it gives that helper a BlankNameLoader data source and a BlankAdapter before
 * the first refresh. Item clicks go to MyBlankItemClickListener. removeBlank posts the RemoveBlank
 * action, and MyBlankRequestCallback handles the reply.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.adapter.BlankAdapter;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.user.BlankPageContent;
import cn.jalmerel.hexinli.counselor.loader.BlankNameLoader;

import com.net.http.request.HttpRequests;

public class MyBlankActivity extends BaseActivity {

  private SwipeRefreshLayout refreshLayout;

  com.shizhefei.mvc.MVCSwipeRefreshHelper listPager;
  BlankAdapter adapter;
  BlankPageContent blankPage;
  View emptyView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_blank);
    initTitleBar();
    initViews();
    initPager();
  }

  private void initPager() {
    // The loader is set before the adapter, and refresh() is called only after both
    // are set.
    listPager.setDataSource(new BlankNameLoader(this));

    adapter = new BlankAdapter(getApplicationContext());
    listPager.setAdapter(adapter);

    listPager.refresh();
    // The listener is attached to the adapter after the first refresh() call.
    adapter.setListener(new MyBlankStateListener(this));
  }

  private void initViews() {
    emptyView = findViewById(R.id.tv_prompt);
    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
    listPager = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(refreshLayout);
    ListView listView = (ListView) findViewById(R.id.list_view);
    listView.setOnItemClickListener(new MyBlankItemClickListener(this));
  }

  void removeBlank(int viewUserId) {
    // The id is turned into text by concatenation, because every parameter value is a string; for
    // example, 42 becomes "42".
    String[][] params = {{"ViewUserId", viewUserId + ""}};
    ApiRequest request = new ApiRequest(true, "OtherUserInfo.aspx?action=RemoveBlank", params);
    HttpRequests.post().url(request.url).content(request.body).build().execute(new MyBlankRequestCallback(this));
  }

  private void initTitleBar() {
    ((TextView) findViewById(R.id.tv_title)).setText("我的黑名单");
    findViewById(R.id.btn_back).setOnClickListener(new MyBlankBackClickListener(this));
  }
}
