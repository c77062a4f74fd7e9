/*
 * Click handler that forwards the confirm tap to the activity's submitGoodAt and keeps no state
 * beyond the activity reference.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class GoodAtConfirmListener implements View.OnClickListener {
    final GoodAtSettingActivity activity;

    GoodAtConfirmListener(GoodAtSettingActivity goodAtSettingActivity) {
        this.activity = goodAtSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.submitGoodAt();
    }
}
