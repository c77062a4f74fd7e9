/*
 * Shows the registration agreement (the "注册协议" title) in a WebView loaded from a fixed address,
 * with a back button in the title bar.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;

public class PropyActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_propy);

    WebView webView = (WebView) findViewById(R.id.webview);
    initTitleBar();

    // Only the URL load is set up, so the WebView runs with its default settings.
    webView.loadUrl("http://www.agreement.example/appcontentshow48");
  }

  private void initTitleBar() {
    ((TextView) findViewById(R.id.tv_title)).setText("注册协议");
    findViewById(R.id.btn_back).setOnClickListener(new PropyCloseListener(this));
  }
}
