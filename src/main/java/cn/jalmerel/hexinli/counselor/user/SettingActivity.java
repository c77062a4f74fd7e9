/*
 * Settings screen that shows the app version and sends four menu taps (version check, store page,
 * about page and a blank page) through one onClick switch. The password item, logout button and
 * back button each get their own listener object, which is built with the activity. userInfo is
 * fetched from the application singleton while the listeners are wired.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.utils.AppInfoUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener{

    private UserAllInfoContent userInfo;
    private Button logoutButton;
    private View menuItem6View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initTitle();
        initViews();
        initListeners();
    }

    private void initViews() {
        logoutButton = (Button)findViewById(R.id.btn_logout);
        menuItem6View = findViewById(R.id.menu_item6);
        ((TextView)findViewById(R.id.tv_version_name)).setText(AppInfoUtils.getVersionName(getApplicationContext()));
    }

    private void initListeners() {
        // Read once from the GyApplication singleton during setup; this class never refreshes it.
        userInfo = GyApplication.instance.getUserInfo();

        findViewById(R.id.menu_item1).setOnClickListener(this);
        findViewById(R.id.menu_item2).setOnClickListener(this);
        findViewById(R.id.menu_item5).setOnClickListener(this);
        findViewById(R.id.menu_item7).setOnClickListener(this);

        // Item 6 and the logout button use their own listeners, so the switch below has no cases
        // for them.
        menuItem6View.setOnClickListener(new SettingPasswordClickListener(this));
        logoutButton.setOnClickListener(new SettingLogoutClickListener(this));
    }

    private void initTitle() {
        ((TextView)findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.btn_back).setOnClickListener(new SettingBackListener(this));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
        case R.id.menu_item1:
            checkVersion();
            break;
        case R.id.menu_item2:
            openMarket();
            break;
        case R.id.menu_item5:
            startActivity(new Intent(getApplicationContext(), AboutActivity.class));
            break;
        case R.id.menu_item7:
            startActivity(new Intent(getApplicationContext(), MyBlankActivity.class));
            break;
        }

    }

    /**
     * Builds a market: URI from this app's package name and leaves it to the system to pick an app
     * that can open it.
     */
    private void openMarket() {

        String uri = "market://details?id=" + getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } catch (Exception e) {
            showToast("您的手机没有安装Android应用市场");
        }

    }
}
