/*
 * Opens the call-record detail screen for one record, passing the record under the extra key
 * "content" and starting the screen through the owning adapter's context.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.content.Intent;
import android.view.View;

import cn.jalmerel.hexinli.counselor.bean.home.CallRecordPageContent;
import cn.jalmerel.hexinli.counselor.home.CallRecordDetailActivity;

class CallRecordClickListener implements View.OnClickListener {
    final CallRecordAdapter adapter;

    final CallRecordPageContent content;

    CallRecordClickListener(CallRecordAdapter adapter, CallRecordPageContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CallRecordDetailActivity.class);
        intent.putExtra("content", content);
        // Starting an activity from a context that is not an Activity requires a new task, so this
        // flag lets the start work with whatever context the adapter holds.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }

}
