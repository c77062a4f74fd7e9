/*
 * Shows the counselor's balance and income figures and lets them request a withdrawal to a
 * configured account. onCreate registers with EventBus and wires the title bar and views. It then
 * fires two independent POSTs: withdrawal settings, handled by WithdrawInfoCallback, and profit,
 * handled by IncomeLoadCallback along with the profile. An EventBus Integer 8 reloads only the
 * withdrawal settings. submitWithdraw checks the account label and the amount length, then posts
 * the withdrawal using fields from withDrawInfo. onDestroy cancels pending requests by tag and
 * drops the bus subscription.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.user.GetWithDrawInfoContent;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.utils.input.ButtonInputBinder;
import cn.jalmerel.hexinli.counselor.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收益：咨询收益
 */
public class IncomeActivity extends BaseActivity {
    EditText amountInput;
    TextView balanceView;
    TextView incomeAllView;
    TextView monthIncomeView;
    TextView dayIncomeView;
    private Button withdrawButton;
    TextView accountView;
    /**
     * Read by submitWithdraw for the withdraw type, user name and gather name; this class itself
     * never assigns it.
     */
    GetWithDrawInfoContent withDrawInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        EventBus.getDefault().register(this);
        initTitleBar();
        initViews();
        loadAll();
    }


    private void loadAll() {
        // The two requests run independently, so their responses may arrive in either order.
        loadWithdrawSet();
        loadProfit();
    }

    private void loadProfit() {
       final UserAllInfoContent allInfoContent = GyApplication.instance.getUserInfo();
        // The profile's user id is sent as ViewUserId, and the profile itself is also handed to
        // IncomeLoadCallback.
        ApiRequest apiRequest = new ApiRequest("ZhuanJiaCenter.aspx?action=getProfit", new String[][]{
                {"ViewUserId", allInfoContent.getUserId() + ""}});
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(apiRequest.url)
                .params(apiRequest.body)
                .tag(this)
                .build()
                .execute(new IncomeLoadCallback(this, allInfoContent));
    }


    private void loadWithdrawSet() {
        ApiRequest apiRequest = new ApiRequest("ZhuanJiaCenter.aspx?action=getWithdrawSet", new String[0][]);
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(apiRequest.url)
                .params(apiRequest.body)
                .tag(this)
                .build()
                .execute(new WithdrawInfoCallback(this));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer msg) {
        Logger.error("IncomeActivity receive msg>>>>" + msg);
        // Only message 8 triggers a reload; other values are logged and ignored.
        if (msg == 8) {
            loadWithdrawSet();
        }
    }


    private void initViews() {
        amountInput = (EditText) findViewById(R.id.et_withdarw_amount);
        withdrawButton = (Button) findViewById(R.id.btn_withdraw);
        accountView = (TextView) findViewById(R.id.tv_with_account);
        new ButtonInputBinder(withdrawButton).bind(amountInput);
        findViewById(R.id.bank_setting).setOnClickListener(new IncomeSettingClickListener(this));
        withdrawButton.setOnClickListener(new IncomeWithdrawClickListener(this));

        balanceView = (TextView) findViewById(R.id.tv_amount_balance);
        incomeAllView = (TextView) findViewById(R.id.tv_income_all);
        monthIncomeView = (TextView) findViewById(R.id.tv_income_of_current_month);
        dayIncomeView = (TextView) findViewById(R.id.tv_income_of_current_day);
    }

    final void submitWithdraw() {
        // An account label of 未设置 blocks the withdrawal before the amount is examined.
        if (accountView.getText().toString().equals("未设置")) {
            showToast("请先设置提现账号");
        } else if (amountInput.getText().toString().length() > 8) {
            showToast("金额超过限制");
        } else {
            int inputMoney=Integer.parseInt(amountInput.getText().toString());
            // The account text is sent as displayed, together with the type and names from
            // withDrawInfo; IncomeRequestCallback handles the result.
            ApiRequest apiRequest = new ApiRequest("ZhuanJiaCenter.aspx?action=Withdrawals", new String[][]{
                    {"WithdrawMoney", inputMoney + ""},
                    {"GatherAccount", accountView.getText().toString()},
                    {"WithdrawType", withDrawInfo.getWithdrawType() + ""},
                    {"UserName", withDrawInfo.getName()},
                    {"WithdrawName", withDrawInfo.getGatherName()}});
            com.zhy.http.okhttp.OkHttpUtils.post()
                    .url(apiRequest.url)
                    .params(apiRequest.body)
                    .tag(this)
                    .build()
                    .execute(new IncomeRequestCallback(this));
        }
    }


    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的收益");
        findViewById(R.id.btn_back).setOnClickListener(new IncomeBackClickListener(this));
        TextView secondTitle = (TextView) findViewById(R.id.tv_second_title);
        secondTitle.setText("明细");
        secondTitle.setVisibility(View.VISIBLE);
        secondTitle.setOnClickListener(new IncomeDetailClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by this tag drops any of the three request kinds still pending, since profit,
        // withdraw settings and withdrawal are all tagged with the activity.
        com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
