/*
 * Closes SelfIntroductionActivity when the back button is clicked; unlike the submit listener, it
 * never calls saveIntroduction.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

/**
 * 返回按钮点击监听
 */
class SelfIntroBackListener implements View.OnClickListener {

    final SelfIntroductionActivity activity;

    SelfIntroBackListener(SelfIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
