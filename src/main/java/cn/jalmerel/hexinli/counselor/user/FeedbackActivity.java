/*
 * Collects feedback text and an unvalidated contact string and posts them to the server. The title
 * bar's send button reaches submitFeedback through FeedbackSubmitClickListener. submitFeedback
 * checks the text length before building the request, and FeedbackRequestCallback handles the
 * reply.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;

import com.net.http.request.HttpRequests;

public class FeedbackActivity extends BaseActivity {

  private EditText contentEdit;
  private EditText contactEdit;
  private TextView rightTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);

    initTitleBar();
    initViews();
  }

  private void initViews() {
    contentEdit = (EditText) findViewById(R.id.et_content);
    contactEdit = (EditText) findViewById(R.id.et_contact);
  }

  private void initTitleBar() {
    ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
    rightTitle = (TextView) findViewById(R.id.tv_second_title);
    rightTitle.setText("发送");
    rightTitle.setVisibility(View.VISIBLE);
    rightTitle.setOnClickListener(new FeedbackSubmitClickListener(this));
    findViewById(R.id.btn_back).setOnClickListener(new FeedbackBackClickListener(this));
  }

  final void submitFeedback() {
    // Empty content is checked first, then length under 10. For example, a 9-character entry gets
    // the second toast and nothing is sent.
    if (TextUtils.isEmpty(contentEdit.getText())) {
      showToast("反馈内容不能为空");
    } else if (contentEdit.getText().length() < 10) {
      showToast("反馈内容至少10个字");
    } else {
      // The contact text is sent under ReportTitle and the feedback body under ReportContent.
      // ApiRequest turns these pairs into the url and body used below. The true flag matches the
      // other post-login calls here, while the login call passes false.
      String[][] params = {{"ReportTitle", contactEdit.getText().toString()},
          {"ReportContent", contentEdit.getText().toString()}};
      ApiRequest request = new ApiRequest(true, "OtherUserInfo.aspx?action=AddBlank", params);

      HttpRequests.post().url(request.url).content(request.body).build().execute(new FeedbackRequestCallback(this));
    }
  }
}
