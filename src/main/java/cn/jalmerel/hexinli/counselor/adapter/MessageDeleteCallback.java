/*
 * Handles the server reply to a message delete. It shows the activity's loading indicator while
 * the request runs, updates the list on success and shows the error text as a toast on failure.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import okhttp3.Request;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

class MessageDeleteCallback extends StringCallback {


    final int position;
    final MessageAdapter adapter;

    MessageDeleteCallback(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        adapter.activity.showDefaultLoading();
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        adapter.activity.dismissLoading();
    }

    @Override
    public void onResponse(String result, int id) {
        // With one message or none left, the whole list is reloaded through the loader instead of
        // removing the row; otherwise the row at the position captured on bind is removed and the
        // list is redrawn.
        if (adapter.getMessages().size() <= 1) {
            adapter.loader.refresh();
        }  else {
            adapter.getMessages().remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String msg) {
        adapter.activity.showToast(msg);
    }
}
