/*
 * Shows the help center list: it posts a request for the help entries, leaves filling the list to
 * HelpLoadCallback, and handles taps with HelpItemClickListener. The request is tagged with this
 * activity so onDestroy can cancel it while still pending.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.home.HelpPageContent;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class HelpeActivity extends BaseActivity {

    ListView helpListView;
    List<HelpPageContent> helpPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpe);
        initTitleBar();
        initListView();
        loadHelpList();
    }

    private void initListView() {
        helpListView = (ListView) findViewById(R.id.listview);
    }

    private void loadHelpList() {
        ApiRequest request = new ApiRequest(true, "PubInfo.aspx?action=getHelpList", new String[][]{});
        OkHttpUtils.post().url(request.url).tag(HelpeActivity.this).params(request.body).build().execute(new HelpLoadCallback(this));
        // The item click listener is set right after the request is queued, before any data
        // arrives.
        helpListView.setOnItemClickListener(new HelpItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkHttp call still tagged with this activity once the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(HelpeActivity.this);
    }

    /**
     * init titlebar
     */
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("帮助中心");
        findViewById(R.id.btn_back).setOnClickListener(new HelpBackClickListener(HelpeActivity.this));
    }
}
