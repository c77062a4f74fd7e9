/*
 * Runs after the user confirms deleting a message and sends the adapter's delete request. It uses
 * that message's id and row position, both fixed when the dialog was opened.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.view.View;

import cn.jalmerel.hexinli.counselor.bean.message.MessagePageContent;
import cn.jalmerel.hexinli.counselor.utils.DialogHelper;

class MessageDeleteConfirmListener implements DialogHelper.OnConfirmListener {

    final MessagePageContent message;
    final int position;
    final MessageAdapter adapter;

    MessageDeleteConfirmListener(MessageAdapter adapter, MessagePageContent message, int position) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onConfirm(View v) {
        adapter.requestDelete(message.getUserMessageId(), position);
    }
}
