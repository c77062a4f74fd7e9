/*
 * Loads the saved withdraw settings into the form, and shows a loading dialog only if the fetch
 * takes longer than 300 ms. onBefore schedules WithdrawInfoTimeoutRunnable, which reads fetchDone.
 * onAfter sets that flag and hides the loading view, so a reply that arrives quickly never shows
 * the dialog.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.bean.user.GetWithDrawInfoContent;
import cn.jalmerel.hexinli.counselor.bean.user.GetWithDrawInfoRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.Logger;

import okhttp3.Request;

class WithdrawInfoCallback extends GsonCallback<GetWithDrawInfoRoot> {
    /**
     * Starts false. It is set in onAfter and read by the delayed timeout runnable.
     */
    boolean fetchDone;
    final WithdrawSettingActivity activity;

    WithdrawInfoCallback(WithdrawSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        new Handler().postDelayed(new WithdrawInfoTimeoutRunnable(this), 300L);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // Set before hideLoading, so a runnable that fires after this point sees the fetch as
        // done.
        fetchDone = true;
        activity.hideLoading();
    }

    @Override
    public void onResponse(GetWithDrawInfoRoot response, int id) {
        // A null root or null content leaves the form unchanged.
        if (response != null && response.getOtherContent() != null) {
            GetWithDrawInfoContent content = response.getOtherContent();
            activity.withdrawTypeText.setText(content.getName());
            activity.withdrawTypeId = content.getWithdrawType();
            activity.cardNoEdit.setText(content.getGatherAccount());
            Logger.log("content.getGatherName()--------------> " + content.getGatherName());
            activity.nameEdit.setText(content.getGatherName());
            // Moves each cursor to the end of the text just filled in.
            activity.cardNoEdit.setSelection(activity.cardNoEdit.getText().length());
            activity.nameEdit.setSelection(activity.nameEdit.getText().length());
        }
    }

    @Override
    public void onFailure(String msg) {
        activity.showToast(msg);
    }
}
