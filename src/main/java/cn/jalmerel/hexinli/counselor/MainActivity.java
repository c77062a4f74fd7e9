package cn.jalmerel.hexinli.counselor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.jalmerel.hexinli.counselor.answerq.QAFragment;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.home.HomeFragment;
import cn.jalmerel.hexinli.counselor.message.MessageFragment;
import cn.jalmerel.hexinli.counselor.user.LoginActivity;
import cn.jalmerel.hexinli.counselor.user.UserFragment;

/**
 * The start: without a saved user it hands over to the login screen; otherwise it shows the four
 * tabs (首页, 问答, 消息, 我的), refreshes the user info and checks the version quietly.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private final int[] tabIds = {R.id.tab_home, R.id.tab_qa, R.id.tab_message, R.id.tab_user};
    /**
     * Made the first time their tab is shown, then kept (hidden while another tab shows).
     */
    private final Fragment[] fragments = new Fragment[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so with no user no tabs are built and no request is sent.
        if (GyApplication.instance.getUserInfo() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setOnClickListener(this);
            // After a restart the fragment manager has brought the tabs back already.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // After a restart this still opens on 首页 and hides any other restored tab.
        showTab(0);
        updateUserInfo();
        checkVersion();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabIds.length; i++) {
            // There is no break, but tab ids are distinct, so at most one matches.
            if (tabIds[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // tabIds[i] belongs to fragments[i] and to branch i of the choice below. Keep all
            // three in the same order.
            findViewById(tabIds[i]).setSelected(i == index);
            // Every other tab that exists is hidden, so only one fragment shows at a time.
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new QAFragment()
                    : index == 2 ? new MessageFragment() : new UserFragment();
            // onCreate finds the fragment again after a restart by this tag, so both places must
            // build it the same way.
            transaction.add(R.id.main_container, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
    }
}
