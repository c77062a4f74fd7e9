/*
 * Reply button handler for a received message. A click opens the adapter's comment input for the
 * captured sender and passes the clicked view along.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.view.View;

import cn.jalmerel.hexinli.counselor.bean.message.SendMessageUserInfo;

class SenderClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    private final SendMessageUserInfo sendUser;

    SenderClickListener(MessageListAdapter messageListAdapter, SendMessageUserInfo sender) {
        adapter = messageListAdapter;
        sendUser = sender;
    }

    @Override
    public void onClick(View v) {
        adapter.showCommentInput(sendUser, v);
    }
}
