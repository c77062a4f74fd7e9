/*
 * Edits up to three tags and returns them to the caller as one comma-joined string. In initViews,
 * the first box is filled from getRenzhengTitle of the cached user info, and the other two are
 * filled from the incoming "tagList" extra. The title bar's save button calls saveTags through a
 * listener. saveTags rebuilds the string and finishes with RESULT_OK.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

public class AddTagActivity extends BaseActivity {
  private EditText tagEdit1;
  private EditText tagEdit2;
  private EditText tagEdit3;

  private String tagList;
  private TextView rightTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_tag);
    tagList = getIntent().getStringExtra("tagList");
    initTitleBar();
    initViews();
  }

  private void initViews() {
    tagEdit1 = (EditText) findViewById(R.id.et_tag1);
    tagEdit2 = (EditText) findViewById(R.id.et_tag2);
    tagEdit3 = (EditText) findViewById(R.id.et_tag3);

    UserAllInfoContent content = GyApplication.instance.getUserInfo();
    if (content != null) {
      tagEdit1.setText(content.getRenzhengTitle());
    }

    // Only entries 1 and 2 of the split are used, because the first box is already filled above.
    // For example, "a,b,c" puts b and c in the second and third boxes, and a one-element list
    // leaves both empty. A list of four or more entries fills neither box.
    String[] split = tagList.split(",");
    if (split.length == 2) {
      tagEdit2.setText(split[1]);
    }
    if (split.length == 3) {
      tagEdit2.setText(split[1]);
      tagEdit3.setText(split[2]);
    }
    // Each cursor is moved to the end of its text, so typing appends.
    tagEdit1.setSelection(tagEdit1.length());
    tagEdit2.setSelection(tagEdit2.length());
    tagEdit3.setSelection(tagEdit3.length());
  }

  private void initTitleBar() {
    ((TextView) findViewById(R.id.tv_title)).setText("我的标签");
    findViewById(R.id.btn_back).setOnClickListener(new AddTagBackListener(this));
    rightTitle = (TextView) findViewById(R.id.tv_second_title);
    rightTitle.setText("保存");
    rightTitle.setVisibility(View.VISIBLE);
    rightTitle.setOnClickListener(new AddTagActivityClickListener(this));
  }

  final void saveTags() {
    Intent intent = getIntent();
    // Each non-empty box adds its text plus a trailing comma, and blank boxes are skipped. For
    // example, boxes "x", "" and "z" give "x,z,".
    StringBuilder builder = new StringBuilder();
    if (!StringUtils.isEmptyString(tagEdit1.getText().toString())) {
      builder.append(tagEdit1.getText().toString()).append(",");
    }
    if (!StringUtils.isEmptyString(tagEdit2.getText().toString())) {
      builder.append(tagEdit2.getText().toString()).append(",");
    }
    if (!StringUtils.isEmptyString(tagEdit3.getText().toString())) {
      builder.append(tagEdit3.getText().toString()).append(",");
    }
    String tags = builder.toString();
    // Drops the trailing comma, so "x,z," becomes "x,z". With all three boxes empty, no comma is
    // present and "" is returned.
    if (tags.contains(",")) {
      tags = tags.substring(0, tags.lastIndexOf(","));
    }
    // The launching intent is reused as the result, so its other extras go back too and "tagList"
    // is overwritten.
    intent.putExtra("tagList", tags);
    setResult(RESULT_OK, intent);
    finish();
  }
}
