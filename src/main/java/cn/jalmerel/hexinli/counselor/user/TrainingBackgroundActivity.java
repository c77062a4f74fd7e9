/*
 * Edits the training background text. The value comes in through the "content" extra and is shown
 * unless it is empty or the placeholder "未设置". On save, the edited text goes back under the same
 * key with RESULT_OK. Saving an empty field does nothing.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

public class TrainingBackgroundActivity extends BaseActivity {

    private EditText contentInput;
    private TextView saveView;

    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_training_background);

        // Read before initContent, which uses it to fill the field.
        content = getIntent().getStringExtra("content");
        initViews();
        initContent();
    }

    private void initContent() {
        contentInput = (EditText)findViewById(R.id.et_content);

        if (!StringUtils.isEmptyString(content) && !"未设置".equals(content)) {
            contentInput.setText(content);
            // The cursor is moved only when text was filled in; otherwise the field stays empty.
            contentInput.setSelection(content.length());
        }
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("受训背景");

        View backView = findViewById(R.id.btn_back);
        backView.setOnClickListener(new TrainingBackListener(this));

        saveView = (TextView)findViewById(R.id.tv_second_title);
        saveView.setText("保存");
        saveView.setVisibility(View.VISIBLE);
        saveView.setOnClickListener(new TrainingSaveListener(this));
    }

    /**
     * With an empty field the screen stays open and no result is set. Otherwise the launching
     * intent is reused as the result and the activity finishes.
     */
    final void save() {
        if (!StringUtils.isEmptyString(contentInput.getText().toString())) {
            Intent intent = getIntent();
            intent.putExtra("content", contentInput.getText().toString());

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
