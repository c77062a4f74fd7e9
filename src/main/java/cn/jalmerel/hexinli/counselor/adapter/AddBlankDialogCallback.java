/*
 * Confirmation handler for blocking a user from a message row. When the user confirms, it posts
 * the block request for the captured user id. The reply goes to AddBlankRequestCallback, which
 * reads this object's adapter, message id and position.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.view.View;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.utils.DialogHelper;

class AddBlankDialogCallback implements DialogHelper.OnConfirmListener {
    final int userId;
    final MessageListAdapter adapter;
    final int messageId;
    final int position;

    AddBlankDialogCallback(MessageListAdapter messageListAdapter, int userId, int messageId, int position) {

        this.adapter = messageListAdapter;
        this.userId = userId;
        this.messageId = messageId;
        this.position = position;
    }

    @Override
    public void onConfirm(View view) {

        // IsReport is always sent as 0. A userId of -1, which is passed when the row had neither
        // sender nor receiver, is sent as the string "-1".
        ApiRequest request = new ApiRequest(true, "OtherUserInfo.aspx?action=AddBlank",
                new String[][]{{"ViewUserId", userId + ""},
                        {"IsReport", "0"}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).build().execute(new AddBlankRequestCallback(this));
    }
}
