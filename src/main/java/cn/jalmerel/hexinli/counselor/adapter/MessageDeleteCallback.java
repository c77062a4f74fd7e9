package cn.jalmerel.hexinli.counselor.adapter;

import okhttp3.aj;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

/**
 * Handles the delete response: shows loading while the request runs, and on success updates the
 * list.
 */
class MessageDeleteCallback extends StringCallback {


    final int position;
    final MessageAdapter adapter;

    MessageDeleteCallback(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void a(aj request, int id) {
        super.a(request, id);
        adapter.activity.showDefaultLoading();
    }

    @Override
    public void a(int id) {
        super.a(id);
        adapter.activity.dismissLoading();
    }

    @Override
    public void a(String result, int id) {
        // When this was the last message, the loader reloads so the empty state comes from the
        // server. Otherwise the row at the stored position is removed locally, which assumes the
        // list has not shifted since the click.
        if (adapter.getMessages().size() <= 1) {
            adapter.loader.a();
        }  else {
            adapter.getMessages().remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String msg) {
        adapter.activity.showToast(msg);
    }
}
