/*
 * Runs when the user confirms the remove-from-blacklist dialog, and asks the activity to remove
 * the user in the row that was tapped.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

import cn.jalmerel.hexinli.counselor.utils.DialogHelper;

/**
 * 移除黑名单事件
 */
class BlacklistRemoveConfirmListener implements DialogHelper.OnConfirmListener {

    final MyBlankItemClickListener owner;

    BlacklistRemoveConfirmListener(MyBlankItemClickListener callback) {
        owner = callback;
    }

    @Override
    public void onConfirm(View v) {
        // blankPage was set by the item click before the dialog opened.
        owner.activity.removeBlank(owner.activity.blankPage.getUserId());
    }
}
