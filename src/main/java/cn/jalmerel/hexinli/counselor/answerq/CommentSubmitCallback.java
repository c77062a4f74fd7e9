/*
 * Callback for the reply submission request. onBefore schedules a delayed loading check, and
 * onAfter marks the request done and hides loading. On success it raises the shown reply count,
 * clears and reloads the answers, clears the draft text and may post event 9. On failure the
 * message is shown as a toast.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.callback.ApiCallback;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.views.comment.CommentFun;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

class CommentSubmitCallback extends ApiCallback {
    /**
     * Becomes true in onAfter; it stays false while the request is still running.
     */
    boolean afterCalled;
    final QuestionDetailActivity activity;

    CommentSubmitCallback(QuestionDetailActivity questiondetailactivity) {
        activity = questiondetailactivity;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);

        //300ms后请求仍未结束时显示加载框
        // A loading dialog appears only if onAfter has not run within 300 ms, so quick replies
        // don't flash it.
        new Handler().postDelayed(new CommentSubmitTimeoutTask(this), 300L);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        afterCalled = true;
        activity.dismissLoading();
    }

    @Override
    public void onResponse(String response, int id) {
        if (activity.commentAdapter != null && activity.commentAdapter.getAnswers() != null) {
            // The count is the loaded answers plus the new one. Example: 3 loaded answers show
            // "4次回复", which finishWithResult later parses back to 4.
            activity.commentCountView.setText((1 + activity.commentAdapter.getAnswers().size()) + "次回复");
            activity.commentAdapter.getAnswers().clear();
        }
        // The answer list is cleared first, so loadMore fills it again from the data source and
        // the new reply can appear.
        activity.refreshHelper.loadMore();
        CommentFun.inputContent = null;
        Logger.error("position---------------------> " + activity.position);
        // Only a detail screen opened from tab 0 posts event 9; each subscriber decides whether to
        // reload.
        if (activity.position == 0) {
            EventBus.getDefault().post(9);
        }
    }

    @Override
    public void onFailure(String message) {
        activity.showToast(message);
    }
}
