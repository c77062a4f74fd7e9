/*
 * Click handler that closes GoodAtSettingActivity by calling finish, without going through
 * submitGoodAt.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class GoodAtBackListener implements View.OnClickListener {
    final GoodAtSettingActivity activity;

    GoodAtBackListener(GoodAtSettingActivity goodAtSettingActivity) {
        this.activity = goodAtSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
