/*
 * Changes the user's password. The old password and the new one (entered twice) are compared
 * locally, and only if they pass are the old and new values posted. UpdatePasswordSubmitListener
 * triggers submit, and UpdatePasswordCallback receives the response. The confirmation entry is
 * compared but never sent.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.utils.input.ButtonInputBinder;

public class UpdatePasswordActivity extends BaseActivity {

    private EditText oldPasswordInput, passwordInput, passwordEnsureInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        initTitle();
        initViews();
    }

    private void initViews() {
        // The old-password field comes from the view with the et_account id.
        oldPasswordInput = (EditText)findViewById(R.id.et_account);
        passwordInput = (EditText)findViewById(R.id.et_password);
        passwordEnsureInput = (EditText)findViewById(R.id.et_password_ensure);

        Button submitButton = (Button)findViewById(R.id.btn_modify);
        ButtonInputBinder buttonBinder = new ButtonInputBinder(submitButton);
        buttonBinder.bindInputs(oldPasswordInput, passwordInput, passwordEnsureInput);
        submitButton.setOnClickListener(new UpdatePasswordSubmitListener(this));
    }

    final void submit() {
        String originPass = oldPasswordInput.getText().toString();
        String newPass = passwordInput.getText().toString();
        String ensurePass = passwordEnsureInput.getText().toString();

        // The same-password check comes first. For example, old "abc123", new "abc123" and confirm
        // "abc124" shows the same-password toast rather than the mismatch one. A request is built
        // only after both checks pass.
        if (newPass.equals(originPass)) {
            showToast("新密码不能与旧密码一样");
        }
        else if (!newPass.equals(ensurePass)) {
            showToast("两次输入的密码不一致");
        }
        else {
            // Passes true as the first argument, where registration and reset pass false. The
            // values are sent untrimmed, exactly as they were compared.
            ApiRequest request = new ApiRequest(true, "SelfUserInfo.aspx?action=changepwd", new String[][] {
                {"UserPwdOld", originPass},
                {"UserPwd", newPass}
            });
            OkHttpUtils.post()
            .url(request.url)
            .params(request.body)
            .build()
            .execute(new UpdatePasswordCallback(this));
        }
    }

    private void initTitle() {
        TextView title = (TextView)findViewById(R.id.tv_title);
        title.setText("修改密码");

        View backView = findViewById(R.id.btn_back);
        backView.setOnClickListener(new UpdatePasswordBackListener(this));
    }
}
