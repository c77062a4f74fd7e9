/*
 * Resets a password by phone verification, where a code is requested for the entered number and
 * then phone, code and new password are posted together. The shared preferences named
 * "user_account_cache" supply a cached account that pre-fills the phone field. The get-code flow
 * follows the same order as registration, starting the countdown before the request is sent.
 * ResetPasswordCodeCallback and ResetPasswordSubmitCallback receive the two responses.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.shizhefei.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;
import cn.jalmerel.hexinli.counselor.utils.VerifyCodeTimer;
import cn.jalmerel.hexinli.counselor.utils.input.ButtonInputBinder;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private Button getCodeButton, nextButton;
    private EditText codeInput, newPasswordInput;
    private SharedPreferences prefs;
    private VerifyCodeTimer countDown;

    /**
     * Has package access, unlike the private views declared above it.
     */
    EditText phoneInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Opened before initViews, which reads the cached "account" key from it.
        prefs = getSharedPreferences("user_account_cache", MODE_PRIVATE);

        initTitle();

        initViews();
    }

    private void initViews() {
        getCodeButton = (Button)findViewById(R.id.btn_get_code);
        nextButton = (Button)findViewById(R.id.btn_next);

        phoneInput = (EditText)findViewById(R.id.et_phone);
        codeInput = (EditText)findViewById(R.id.et_code);
        newPasswordInput = (EditText)findViewById(R.id.et_reset_password);

        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        countDown = new VerifyCodeTimer(getCodeButton, 60000L, 1000L);

        ButtonInputBinder nextBinder = new ButtonInputBinder(nextButton);
        nextBinder.bindInputs(phoneInput, codeInput, newPasswordInput);

        ButtonInputBinder codeBinder = new ButtonInputBinder(getCodeButton);
        codeBinder.bindInputs(phoneInput);

        // A null or empty cached value leaves the phone field blank and the code field's enabled
        // state untouched. Otherwise the number is filled in, the cursor moves to its end, and the
        // code field is enabled.
        String phoneCache = prefs.getString("account", null);
        if (!StringUtils.isEmptyString(phoneCache)) {
            phoneInput.setText(phoneCache);
            phoneInput.setSelection(phoneCache.length());
            codeInput.setEnabled(true);
        }
    }

    private void initTitle() {
        TextView title = (TextView)findViewById(R.id.tv_title);
        title.setText("重置密码");

        View backView = findViewById(R.id.btn_back);
        backView.setOnClickListener(new ResetPasswordBackListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_get_code:
            requestCodeIfReady();
            break;
        case R.id.btn_next:
            submit();
            break;
        }
    }

    /**
     * Each field is trimmed at both ends before being posted, and the constructor gets false, as
     * in registration. This request carries no tag.
     */
    private void submit() {
        ApiRequest request = new ApiRequest(false, "SelfUserInfo.aspx?action=resetpwd", new String[][] {
            {"PhoneNum", phoneInput.getText().toString().trim()},
            {"Pwd", newPasswordInput.getText().toString().trim()},
            {"pincode", codeInput.getText().toString().trim()}
        });
        OkHttpUtils.post()
            .url(request.url)
            .params(request.body)
            .build()
            .execute(new ResetPasswordSubmitCallback(this));
    }

    /**
     * Same order as registration: a phone-format toast first, then a no-network toast, and only
     * then the countdown and the request.
     */
    private void requestCodeIfReady() {
        if (!StringUtils.isPhoneNumber(phoneInput.getText().toString())) {
            showToast("手机号码格式不正确");
        } else if (!NetworkUtils.hasNetwork(getApplicationContext())) {
            showToast(getResources().getString(R.string.no_network));
        } else {
            countDown.start();
            requestCode();
        }
    }

    private void requestCode() {
        // Spaces are removed from anywhere in the number here, whereas submit only trims its ends.
        String phoneNo = phoneInput.getText().toString().replace(" ", "");
        ApiRequest request = new ApiRequest("SelfUserInfo.aspx?action=resetpwd_getcode", new String[][] {{"PhoneNum", phoneNo}});
        OkHttpUtils.post()
            .url(request.url)
            .params(request.body)
            .tag(this)
            .build()
            .execute(new ResetPasswordCodeCallback(this));
    }

}
