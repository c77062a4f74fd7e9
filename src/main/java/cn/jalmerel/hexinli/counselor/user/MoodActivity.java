/*
 * Edits the counselor's mood text and saves it through the editExpertsInfo action. The incoming
 * "mood" extra prefills the box unless it is empty or the "未设置" (not set) label, so an unset mood
 * starts blank. The title bar's save button calls saveMood through MoodSubmitClickListener, and
 * MoodRequestCallback handles the reply.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.net.http.request.HttpRequests;

public class MoodActivity extends BaseActivity {
  private TextView rightTitle;
  EditText moodEdit;
  private String mood;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mood);
    mood = getIntent().getStringExtra("mood");
    initTitleBar();
    initViews();
  }

  private void initViews() {
    moodEdit = (EditText) findViewById(R.id.et_mood);
    if (!StringUtils.isEmptyString(mood) && !"未设置".equals(mood)) {
      moodEdit.setText(mood);
    }
    moodEdit.setSelection(moodEdit.length());   // 设置光标移至最后
  }

  private void initTitleBar() {
    ((TextView) findViewById(R.id.tv_title)).setText("内心独白");
    findViewById(R.id.btn_back).setOnClickListener(new MoodBackClickListener(this));
    rightTitle = (TextView) findViewById(R.id.tv_second_title);
    rightTitle.setText("保存");
    rightTitle.setVisibility(View.VISIBLE);
    rightTitle.setOnClickListener(new MoodSubmitClickListener(this));
  }

  final void saveMood() {
    // Rejects empty text, then anything under 3 characters. For example, "ab" gets the second
    // toast and "abc" is sent.
    if (StringUtils.isEmptyString(moodEdit.getText().toString())) {
      showToast("内容不能为空");
    } else if (moodEdit.getText().toString().length() < 3) {
      showToast("内容不能低于3个字符");
    } else {
      // Only MoodContent goes into the request body.
      String[][] data = {{"MoodContent", moodEdit.getText().toString()}};
      ApiRequest request = new ApiRequest(true, "ZhuanJiaCenter.aspx?action=editExpertsInfo", data);

      HttpRequests.post().url(request.url).content(request.body).tag(this).build()
          .execute(new MoodRequestCallback(this));
    }
  }
}
