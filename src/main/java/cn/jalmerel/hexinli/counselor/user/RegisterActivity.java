/*
 * Drives self-registration, where the user enters a phone number, requests a verification code,
 * then submits phone, code and password in one POST. The get-code button is also handed to the
 * countdown timer. Both network calls are tagged with the activity, so onDestroy can cancel
 * whichever are still in flight. SendCodeCallback handles the code response. RegisterCallback
 * handles the registration response and receives the phone and password strings as well as the
 * activity.
 */
package cn.jalmerel.hexinli.counselor.user;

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

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private Button getCodeButton, registerButton;
    private EditText phoneInput, codeInput, passwordInput;

    private VerifyCodeTimer countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        initTitle();
        initViews();
    }

    private void initViews() {
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        registerButton = (Button) findViewById(R.id.btn_register);

        passwordInput = (EditText) findViewById(R.id.et_password);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        codeInput = (EditText) findViewById(R.id.et_code);

        getCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        // The timer is given the get-code button with 60000 and 1000 as its arguments, and is
        // started only from requestCodeIfReady after both checks pass.
        countDown = new VerifyCodeTimer(getCodeButton, 60000L, 1000L);

        // There are two binders: the register button watches all three fields, while the get-code
        // button depends on the phone field alone.
        new ButtonInputBinder(registerButton)
            .bindInputs(phoneInput, codeInput, passwordInput);

        new ButtonInputBinder(getCodeButton)
            .bindInputs(phoneInput);

        TextView propyTextView = (TextView) findViewById(R.id.tv_propy);
        propyTextView.setText("<<和心理服务协议>>");
        propyTextView.setOnClickListener(new RegisterToPropyListener(this));
    }

    private void initTitle() {
        TextView titleTextView = (TextView) findViewById(R.id.tv_title);
        titleTextView.setText("免费注册");

        View backView = findViewById(R.id.btn_back);
        backView.setOnClickListener(new RegisterCloseListener(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_get_code:
            requestCodeIfReady();
            break;
        case R.id.btn_register:
            register();
            break;

        }
    }

    private void register() {
        // Checks run in order and stop at the first failure with one toast: phone format, then a
        // code of exactly four characters after trimming (so " 1234 " passes), then an
        // alphanumeric password. Nothing is sent unless all three pass.
        if (!StringUtils.isPhoneNumber(phoneInput.getText().toString())) {
            showToast("手机号码格式不正确");
        }
        else if (codeInput.getText().toString().trim().length() != 4) {
            showToast("验证码格式不正确");
        }
        else if(!StringUtils.isAlphanumeric( passwordInput.getText().toString())) {
            showToast("密码格式不正确");
        }
        else {
            final String phoneString = phoneInput.getText().toString();
            final String codeInputString = codeInput.getText().toString();
            final String passwordInputString = passwordInput.getText().toString();
            // Uses the three-argument constructor with false, unlike the two-argument form used
            // when requesting the code; the three pairs become the POST parameters.
            ApiRequest request = new ApiRequest(false, "SelfUserInfo.aspx?action=reg", new String[][] {
                {"PhoneNum", phoneString},
                {"Pwd", passwordInputString},
                {"pincode", codeInputString}
            });
            // The phone and password strings go to the callback along with the activity.
            OkHttpUtils.post()
            .url(request.url)
            .tag(this)
            .params(request.body)
            .build()
            .execute(new RegisterCallback(this, phoneString, passwordInputString));
        }
    }

    private void requestCodeIfReady() {
        if (!StringUtils.isPhoneNumber(phoneInput.getText().toString())) {
            showToast("手机号码格式不正确");
        }
        else if (!NetworkUtils.hasNetwork(getApplicationContext())) {
            showToast(getResources().getString(R.string.no_network));
        }
        else {
            // The countdown is started here, before the request is issued, rather than after a
            // response arrives.
            countDown.start();
            requestCode();
        }
    }

    private void requestCode() {
        // Only spaces are removed, so "138 0000 0000" is posted as "13800000000".
        String phoneNo = phoneInput.getText().toString().replace(" ", "");
        ApiRequest request = new ApiRequest("SelfUserInfo.aspx?action=reg_getcode", new String[][] {{"PhoneNum", phoneNo}});
        OkHttpUtils.post()
        .url(request.url)
        .params(request.body)
        .tag(this)
        .build()
        .execute(new SendCodeCallback(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, which covers both the registration and
        // the code request, once the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
