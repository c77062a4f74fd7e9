/*
 * Handles the result of the block request. A loading dialog covers the request. On success the
 * user is told the block happened, and the message row is deleted through the adapter. The
 * adapter, message id and position all come from the AddBlankDialogCallback that started the
 * request.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;
import cn.jalmerel.hexinli.counselor.utils.DialogHelper;

import okhttp3.Request;

class AddBlankRequestCallback extends StringCallback {
    final AddBlankDialogCallback confirmer;

    AddBlankRequestCallback(AddBlankDialogCallback addBlankDialogCallback) {

        confirmer = addBlankDialogCallback;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        confirmer.adapter.activity.showDefaultLoading();
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        confirmer.adapter.activity.dismissLoading();
    }

    @Override
    public void onResponse(String response, int id) {
        DialogHelper.getInstance().showCustomDialog("该用户已被拉黑, 可从“我的-设置-我的黑名单”中解除",
                "知道了", confirmer.adapter.activity);
        // Passing false keeps the follow-up delete request from opening its own progress dialog.
        confirmer.adapter.deleteMessage(confirmer.messageId, confirmer.position, false);
    }

    @Override
    public void onFailure(String msg) {
        confirmer.adapter.activity.showToast(msg);
    }
}
