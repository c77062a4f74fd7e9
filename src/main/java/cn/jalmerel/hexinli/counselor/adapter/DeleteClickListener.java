/*
 * Delete button handler for one list row. It holds the message and position bound in getView and
 * asks the adapter to show the delete confirmation for that message id.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.view.View;

import cn.jalmerel.hexinli.counselor.bean.message.UserMessagePageContent;

class DeleteClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final UserMessagePageContent content;
    final int position;

    DeleteClickListener(MessageListAdapter messageListAdapter, UserMessagePageContent content, int position) {

        adapter = messageListAdapter;
        this.content = content;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showDeleteConfirm(content.getUserMessageId(), position);
    }
}
