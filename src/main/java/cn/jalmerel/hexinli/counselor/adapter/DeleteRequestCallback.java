/*
 * Handles the result of the delete request. It shows a progress dialog only when asked, dismisses
 * loading afterwards in every case, and on success updates the adapter's shared list.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

import okhttp3.Request;

class DeleteRequestCallback extends StringCallback {
    final MessageListAdapter adapter;
    final boolean showProgress;
    final int position;

    DeleteRequestCallback(MessageListAdapter messageListAdapter, boolean isShowProgress, int position) {
        adapter = messageListAdapter;
        showProgress = isShowProgress;
        this.position = position;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        if (showProgress)
            adapter.activity.showLoading("正在删除...");
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        adapter.activity.dismissLoading();
    }

    @Override
    public void onResponse(String response, int id) {
        // With one or zero rows left, the whole page is reloaded from the server instead of
        // removing a row in place. For example, 3 rows with position 1 removes the middle row and
        // leaves 2.
        if (adapter.getMessages().size() <= 1) {
            adapter.pagingView.refresh();
        } else {
            adapter.getMessages().remove(position);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFailure(String msg) {
        adapter.activity.showToast(msg);
    }
}
