/*
 * Shows the About screen: a title bar with a back button and a menu whose first and third rows
 * hand off to other apps through intents. onCreate sets the layout before initTitleBar and
 * bindMenuClicks, because both look views up by id. The activity itself is the click listener for
 * the menu rows, and onClick routes each click by view id.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);
    initTitleBar();

    bindMenuClicks();
  }

  private void bindMenuClicks() {
    findViewById(R.id.menu_item1).setOnClickListener(this);
    findViewById(R.id.menu_item2).setOnClickListener(this);
    findViewById(R.id.menu_item3).setOnClickListener(this);
  }

  private void initTitleBar() {
    ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
    findViewById(R.id.btn_back).setOnClickListener(new AboutCloseListener(this));
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.menu_item1:
        // 意见反馈
        sendFeedbackEmail();
        break;
      case R.id.menu_item3:
        // 拨打电话
        dialPhone("000-00000000");
        break;
      default:
        break;
    }
  }

  private void sendFeedbackEmail() {
    Intent i = new Intent(Intent.ACTION_SEND);
    i.setType("message/rfc822");
    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
    i.putExtra(Intent.EXTRA_SUBJECT, "您的建议");
    i.putExtra(Intent.EXTRA_TEXT, "我们很希望能得到您的建议！！！");
    // createChooser makes the system show an app picker each time instead of going straight to a
    // remembered default. The message/rfc822 type limits the candidates to apps that handle email.
    startActivity(Intent.createChooser(i, "Select email application."));
  }

  private void dialPhone(String phoneNumber) {
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }
}
