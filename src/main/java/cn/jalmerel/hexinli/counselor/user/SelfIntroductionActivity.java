/*
 * Edits a free-text introduction and returns it to the caller. The text arrives in the
 * "introduction" extra, and saving puts the edited text back under the same key with RESULT_OK
 * before finishing. SelfIntroBackListener handles the back view, and SelfIntroSubmitListener is
 * attached to the save label.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

public class SelfIntroductionActivity extends Activity {

    private EditText introInput;
    private TextView saveView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_self_introduction);
        initViews();
        loadIntroduction();
    }

    private void loadIntroduction() {
        introInput = (EditText)findViewById(R.id.et_selinfo);

        String defaultIntro = getIntent().getStringExtra("introduction");
        // A null or empty extra, or the placeholder "未设置", leaves the field blank; the cursor is
        // placed at the end of whatever the field holds either way.
        if (!StringUtils.isEmptyString(defaultIntro) && !"未设置".equals(defaultIntro)) {
            introInput.setText(defaultIntro);
        }
        introInput.setSelection(introInput.length());
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("详细介绍");

        View backView = findViewById(R.id.btn_back);
        backView.setOnClickListener(new SelfIntroBackListener(this));

        saveView = (TextView)findViewById(R.id.tv_second_title);
        saveView.setText("保存");
        saveView.setVisibility(View.VISIBLE);
        saveView.setOnClickListener(new SelfIntroSubmitListener(this));
    }

    /**
     * Reuses the launching intent as the result data, so any other extras it carried go back too.
     * The text is returned even when it is empty.
     */
    final void saveIntroduction() {
        Intent intent = getIntent();
        intent.putExtra("introduction", introInput.getText().toString());

        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
