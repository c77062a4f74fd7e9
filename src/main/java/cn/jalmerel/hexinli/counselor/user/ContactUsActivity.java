/*
 * Contact-support screen offering a phone dial and a QQ chat. It extends Activity directly rather
 * than BaseActivity. Row clicks and the back button go through separate listener classes, which
 * call the package-visible dialPhone and openQqChat.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;

public class ContactUsActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact_us);
    initTitleBar();
    bindClicks();
  }

  private void bindClicks() {
    findViewById(R.id.menu_item1).setOnClickListener(new ContactPhoneClickListener(this));
    findViewById(R.id.menu_item2).setOnClickListener(new ContactServiceClickListener(this));
  }

  final void dialPhone(String phoneNumber) {
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    // ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  final void openQqChat() {
    GyApplication app = GyApplication.instance;
    // Uses the application instance as context for the install check. Without the client it shows
    // a toast and returns early, so the view intent is started only when QQ is present.
    if (!me.shaohui.shareutil.ShareUtil.isQQInstalled(app)) {
      ToastUtils.show(app, "未安装QQ客户端");
      return;
    }
    String url = "mqqwpa://im/chat?chat_type=wpa&uin=100000000";
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(intent);
  }

  private void initTitleBar() {
    ((TextView) findViewById(R.id.tv_title)).setText("联系客服");
    findViewById(R.id.btn_back).setOnClickListener(new ContactBackClickListener(this));
  }
}
