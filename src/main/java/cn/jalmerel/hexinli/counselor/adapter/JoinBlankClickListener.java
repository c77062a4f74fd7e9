/*
 * Block button handler for one row. It picks the other party of the message and asks the adapter
 * to confirm blocking them. It also passes the message id and position, so the row can be deleted
 * once the block succeeds.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.view.View;

import cn.jalmerel.hexinli.counselor.bean.message.ReceiveMessageUserInfo;
import cn.jalmerel.hexinli.counselor.bean.message.SendMessageUserInfo;
import cn.jalmerel.hexinli.counselor.bean.message.UserMessagePageContent;

class JoinBlankClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final SendMessageUserInfo sendUser; //消息发送者
    final ReceiveMessageUserInfo receiveUser; //消息接收者
    final UserMessagePageContent content;
    final int position;

    JoinBlankClickListener(MessageListAdapter messageListAdapter, SendMessageUserInfo sender, ReceiveMessageUserInfo receiver, UserMessagePageContent content, int position) {
        adapter = messageListAdapter;
        sendUser = sender;
        receiveUser = receiver;
        this.content = content;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The sender wins when both are set. With neither set, -1 is passed on and ends up in the
        // request as the user id.
        int senderId = -1;
        if (sendUser != null) {
            senderId = sendUser.getUserId();
        } else if (receiveUser != null) {
            senderId = receiveUser.getUserId();
        }

        adapter.addBlank(senderId, content.getUserMessageId(), position);

    }
}
