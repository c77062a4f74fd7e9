/*
 * Forwards a click on the submit button to SelfIntroductionActivity.saveIntroduction, leaving all
 * of the saving work to that method.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * 提交按钮点击监听
 */
class SelfIntroSubmitListener implements View.OnClickListener {

    final SelfIntroductionActivity activity;

    SelfIntroSubmitListener(SelfIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveIntroduction();
    }
}
