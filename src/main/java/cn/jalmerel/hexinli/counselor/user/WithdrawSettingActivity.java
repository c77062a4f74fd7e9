/*
 * Loads the payout types and the saved payout settings in two requests as it opens. The user then
 * picks a type, fills in account and name, asks for a verification code, and submits all four.
 * Responses go to callback classes of this package, which can reach the package-private fields and
 * edits. The type menu stays closed until withdrawTypeNames is set. Every request is tagged with
 * this activity, so onDestroy can cancel those still pending together with the countdown.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.user.WithdrawTypePageContent;
import cn.jalmerel.hexinli.counselor.utils.VerifyCodeTimer;
import cn.jalmerel.hexinli.counselor.views.BottomListDialog;

import java.util.List;

/**
 * 提现账户: the way (type) and account money is paid out to, confirmed with a code sent to the
 * user's phone.
 */
public class WithdrawSettingActivity extends BaseActivity implements View.OnClickListener {

    TextView withdrawTypeText;
    EditText cardNoEdit;
    EditText nameEdit;
    private EditText codeEdit;
    /**
     * The chosen WithdrawType (1 支付宝, 2 财付通, others a bank card); 0 while none is chosen.
     */
    int withdrawTypeId;
    List<WithdrawTypePageContent> withdrawTypes;
    /**
     * The labels for the type menu; while this is null, a tap on the type row does nothing.
     */
    String[] withdrawTypeNames;
    private VerifyCodeTimer countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_setting);
        ((TextView) findViewById(R.id.tv_title)).setText("提现账户设置");
        findViewById(R.id.btn_back).setOnClickListener(new WithdrawCloseClickListener(this));
        withdrawTypeText = (TextView) findViewById(R.id.tv_withdraw_type);
        cardNoEdit = (EditText) findViewById(R.id.et_card_no);
        nameEdit = (EditText) findViewById(R.id.et_name);
        codeEdit = (EditText) findViewById(R.id.et_code);
        Button codeButton = (Button) findViewById(R.id.btn_get_code);
        // A 60000 ms countdown that ticks every 1000 ms on the code button.
        countDown = new VerifyCodeTimer(codeButton, 60000L, 1000L);
        codeButton.setOnClickListener(new WithdrawSettingCodeClickListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new WithdrawSettingSubmitClickListener(this));
        findViewById(R.id.ll_withdraw_type).setOnClickListener(this);

        // Both requests start at once, and their callbacks may arrive in either order.
        send("ZhuanJiaCenter.aspx?action=getWithdrawType", new String[0][], new WithdrawTypeCallback(this));
        send("ZhuanJiaCenter.aspx?action=getWithdrawSet", new String[0][], new WithdrawInfoCallback(this));
    }

    private void send(String path, String[][] pairs, com.zhy.http.okhttp.callback.Callback<?> callback) {
        ApiRequest request = new ApiRequest(path, pairs);
        // The tag is what lets onDestroy cancel every pending request of this screen with
        // cancelTag.
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).tag(this).build().execute(callback);
    }

    /**
     * The type row: offers the types once WithdrawTypeCallback has them.
     */
    @Override
    public void onClick(View v) {
        if (withdrawTypeNames != null) {
            BottomListDialog dialog = new BottomListDialog();
            dialog.setDataList(withdrawTypeNames);
            dialog.setItemClickListener(new WithdrawTypeSelectListener(this));
            dialog.show(getFragmentManager());
        }
    }

    /**
     * Sends the code to the phone of the account and locks the button for a minute.
     */
    void startCodeCountdown() {
        // The countdown starts before the request is sent and does not wait for its answer.
        countDown.start();
        send("ZhuanJiaCenter.aspx?action=withdrawset_getcode", new String[0][], new WithdrawCodeCallback(this));
    }

    void submitWithdraw() {
        // Sends withdrawTypeId as text, "0" when no type was picked, and the three inputs trimmed
        // of outer spaces.
        send("ZhuanJiaCenter.aspx?action=WithdrawSet", new String[][]{
                {"WithdrawType", withdrawTypeId + ""},
                {"GatherAccount", cardNoEdit.getText().toString().trim()},
                {"GatherName", nameEdit.getText().toString().trim()},
                {"pincode", codeEdit.getText().toString().trim()}}, new WithdrawSubmitCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and cancels the tagged requests so that neither outlives the screen.
        countDown.cancel();
        com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(this);
    }
}
