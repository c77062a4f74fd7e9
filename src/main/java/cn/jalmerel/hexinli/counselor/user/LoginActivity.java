/*
 * Login screen that prefills credentials, validates them, posts them to the login endpoint and can
 * then fetch the full user profile. Values come from the "user_account_cache" preferences and from
 * the launching intent's "phone" and "password" extras. The intent extras win because they are
 * applied last. LoginSubmitClickListener calls login, and login hands the submitted username and
 * password to LoginRequestCallback. fetchUserInfo is public and posts a separate profile request.
 * The window is drawn edge to edge, with the status bar height added back as top padding.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.utils.ActivityStack;
import cn.jalmerel.hexinli.counselor.utils.input.ButtonInputBinder;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.net.http.request.HttpRequests;

/**
 * 登录界面  .
 */
public class LoginActivity extends BaseActivity {

  private String account;

  private EditText passwordEdit;
  private EditText phoneEdit;
  private String phone;
  private String password;
  private Button loginButton;

  /**
   * Opened in onCreate before initViews, which reads it; it is null until then.
   */
  SharedPreferences prefs;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);

    // Missing extras leave phone and password null, and initViews then skips them.
    if (getIntent() != null) {
      phone = getIntent().getStringExtra("phone");
      password = getIntent().getStringExtra("password");
    }

    initWindow();

    // MODE_PRIVATE keeps this file to this app; the saved account is read back in initViews.
    prefs = getSharedPreferences("user_account_cache", MODE_PRIVATE);
    initViews();
  }

  private void initWindow() {
    ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
    //获取状态栏高度
    int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    int statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
    contentFrameLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
    contentFrameLayout.setPadding(0, statusBarHeight, 0, 0);

    // These two flags let the window extend under the status bar, which is why the padding above
    // is needed.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    String newPhone = intent.getStringExtra("phone");
    // Sets the text even when newPhone is null, which clears the box; the cursor is moved only when
    // there is text.
    phoneEdit.setText(newPhone);
    phoneEdit.requestFocus();
    if (!StringUtils.isEmptyString(newPhone)) {
      phoneEdit.setSelection(newPhone.length());
    }
  }

  private void initViews() {

    passwordEdit = (EditText) findViewById(R.id.et_password);
    phoneEdit = (EditText) findViewById(R.id.et_phone);
    loginButton = (Button) findViewById(R.id.btn_login);

    findViewById(R.id.tv_second_title).setOnClickListener(new LoginRegisterClickListener(this));

    ButtonInputBinder buttonInputBinder = new ButtonInputBinder(loginButton);
    buttonInputBinder.bind(phoneEdit, passwordEdit);

    bindClicks();

    // The saved account is applied first, then the intent extras. For example, with cache "a" and
    // extra "b", the phone box ends up showing "b" with the cursor after it.
    account = prefs.getString("account", null);
    String pwd = prefs.getString("password", null);
    if (!StringUtils.isEmptyString(account)) {
      phoneEdit.setText(account);
      phoneEdit.setSelection(account.length());
    }
    if (!StringUtils.isEmptyString(pwd)) {
      passwordEdit.setText(pwd);
      passwordEdit.setSelection(pwd.length());
    }

    if (!StringUtils.isEmptyString(phone)) {
      phoneEdit.setText(phone);
      phoneEdit.setSelection(phone.length());
    }
    if (!StringUtils.isEmptyString(password)) {
      passwordEdit.setText(password);
      passwordEdit.setSelection(password.length());
    }
  }

  private void bindClicks() {
    loginButton.setOnClickListener(new LoginSubmitClickListener(this));
    findViewById(R.id.tv_to_reset_password).setOnClickListener(new LoginForgotPasswordClickListener(this));
  }

  final void login() {
    // Both fields must pass StringUtils.isAlphanumeric. The phone box is checked first, so when
    // both fail only the account toast shows.
    if (!StringUtils.isAlphanumeric(phoneEdit.getText().toString())) {
      showToast("登陆账号不能为空");
    } else if (!StringUtils.isAlphanumeric(passwordEdit.getText().toString())) {
      showToast("密码格式不正确");
    } else {
      // Spaces are stripped from the username before sending; the password is sent exactly as
      // typed.
      String username = phoneEdit.getText().toString().replace(" ", "");
      String pwd = passwordEdit.getText().toString();

      String[][] params = {{"username", username}, {"password", pwd}};
      ApiRequest request = new ApiRequest(false, "SelfUserInfo.aspx?action=login", params);

      // The callback receives the activity and the exact username and password that were
      // submitted.
      HttpRequests.post().url(request.url).tag(this).content(request.body).build()
          .execute(new LoginRequestCallback(this, username, pwd));
    }
  }

  public void fetchUserInfo() {
    Logger.error("do start update user info...");

    // The empty parameter array still goes through ApiRequest with the true flag, like the other
    // post-login requests.
    ApiRequest request = new ApiRequest(true, "SelfUserInfo.aspx?action=getUserAllinfo", new String[][]{});

    HttpRequests.post().url(request.url).content(request.body).tag(this).build()
        .execute(new LoginUserInfoCallback(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back does more than close this screen. It finishes every activity tracked by ActivityStack
    // and then kills the app's own process.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      ActivityStack.getInstance().finishAll();
      Process.killProcess(Process.myPid());
    }

    return super.onKeyDown(keyCode, event);
  }
}
