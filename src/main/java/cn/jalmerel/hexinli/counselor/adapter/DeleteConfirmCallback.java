/*
 * Confirm action of the delete dialog. It sends the delete request for the captured message id and
 * row position with the progress dialog enabled, unlike the delete that follows a block.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.view.View;

import cn.jalmerel.hexinli.counselor.utils.DialogHelper;

class DeleteConfirmCallback implements DialogHelper.OnConfirmListener {
    final int messageId;
    final MessageListAdapter adapter;
    final int position;

    DeleteConfirmCallback(MessageListAdapter messageListAdapter, int messageId, int position) {
        adapter = messageListAdapter;
        this.messageId = messageId;
        this.position = position;
    }

    @Override
    public void onConfirm(View view) {
        adapter.deleteMessage(messageId, position, true);
    }
}
