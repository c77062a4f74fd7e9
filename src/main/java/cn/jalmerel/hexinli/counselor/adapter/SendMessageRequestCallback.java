/*
 * Callback for sending a reply. When the request starts, it schedules a ConditionalRunnable to run
 * 300 ms later. Once the request ends, it sets sent and dismisses loading. On success it refreshes
 * the paging view, clears the saved input text and scrolls the list to the top.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;
import cn.jalmerel.hexinli.counselor.views.comment.CommentFun;

import okhttp3.Request;

class SendMessageRequestCallback extends StringCallback {
    boolean sent;
    final MessageListAdapter adapter;

    SendMessageRequestCallback(MessageListAdapter messageListAdapter) {
        adapter = messageListAdapter;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // The Handler is bound to the looper of the thread that calls onBefore, so the runnable
        // runs on that thread.
        new Handler().postDelayed(new ConditionalRunnable(this), 300);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // Marks the send as done so the delayed runnable can see it.
        sent = true;
        adapter.activity.dismissLoading();
    }

    @Override
    public void onResponse(String response, int id) {
        if (adapter.pagingView != null) {
            adapter.pagingView.refresh();
            // The saved input text is cleared, and the list scrolled, only when a paging view is
            // present.
            CommentFun.inputContent = null;
            adapter.listView.setSelection(0);
        }

    }

    @Override
    public void onFailure(String msg) {
        adapter.activity.showToast(msg);
    }
}
