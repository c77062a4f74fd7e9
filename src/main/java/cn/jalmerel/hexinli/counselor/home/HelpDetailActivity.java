/*
 * Displays a help article whose HTML and title arrive as the intent extras data and title,
 * rendered in a WebView with no base URL. onCreate reads the extras before building the title bar,
 * since initTitleBar shows title, and loadHelpHtml configures the WebView before loading the HTML.
 * The back key first steps back inside the WebView and then reloads the original article.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;

public class HelpDetailActivity extends BaseActivity {

    WebView helpWebView;
    String helpData;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helpData = getIntent().getStringExtra("data");
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_help_detail);
        initTitleBar();
        initWebView();
    }

    private void initWebView() {
        helpWebView = (WebView) findViewById(R.id.tv_help_data);
        loadHelpHtml(helpData);
    }

    /**
     * init titlebar
     */
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.btn_back).setOnClickListener(new WebBackClickListener(HelpDetailActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only intercepts back while the WebView has history; otherwise the activity's normal back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && helpWebView.canGoBack()) {
            helpWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            helpWebView.goBack();
            // After going back, the original helpData is loaded again with the cache switched off,
            // so the page shown is the help article rather than the history entry.
            helpWebView.loadDataWithBaseURL(null, helpData, "text/html", "UTF-8", null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadHelpHtml(String data) {
        helpWebView.getSettings().setJavaScriptEnabled(true);
        helpWebView.getSettings().setBuiltInZoomControls(true);
        helpWebView.getSettings().setDisplayZoomControls(false);
        // Uses cached content when present and the network otherwise, until the back key switches
        // to LOAD_NO_CACHE.
        helpWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        helpWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        helpWebView.setWebChromeClient(new WebChromeClient());
        helpWebView.setWebViewClient(new WebViewClient());
        helpWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        helpWebView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the version check; ALWAYS_ALLOW lets
        // insecure resources load inside secure content.
        if (Build.VERSION.SDK_INT >= 21) {
            helpWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        helpWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }
}
