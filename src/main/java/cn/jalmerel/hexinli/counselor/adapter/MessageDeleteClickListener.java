/*
 * Starts deletion for one message row: on a click it reads the message at its bound position and
 * passes it, with that position, to the adapter.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.view.View;

class MessageDeleteClickListener implements View.OnClickListener {

    final MessageAdapter adapter;
    final int position;

    MessageDeleteClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.deleteMessage(adapter.messages.get(position), position);
    }
}
