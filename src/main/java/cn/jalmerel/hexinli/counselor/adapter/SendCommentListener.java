/*
 * Reply handler for the comment input opened from a received message. The committed text is sent
 * as a message to that message's sender through the adapter, whose callback then refreshes the
 * list.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.message.SendMessageUserInfo;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.views.comment.CommentFun;

class SendCommentListener extends CommentFun.InputCommentListener {
    final MessageListAdapter adapter;
    private final SendMessageUserInfo sendUser;

    SendCommentListener(MessageListAdapter messageListAdapter, SendMessageUserInfo sender) {
        adapter = messageListAdapter;
        sendUser = sender;
    }

    @Override
    public void onCommitComment(String content) {
        Logger.error("content-------------->" + content);
        // This request uses the two-argument ApiRequest constructor, unlike the delete and block
        // requests, which pass true as the first argument.
        ApiRequest request = new ApiRequest("OtherUserInfo.aspx?action=SendMessage",
                new String[][]{{"ViewUserId", sendUser.getUserId() + ""}, {"MessageContent", content}});
        adapter.executeRequest(request);
    }
}
