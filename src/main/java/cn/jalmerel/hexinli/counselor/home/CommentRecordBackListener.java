/*
 * Click handler that closes CommentRecordActivity by calling finish, with no result set and no
 * state kept besides the activity reference.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class CommentRecordBackListener implements View.OnClickListener {
    final CommentRecordActivity activity;

    CommentRecordBackListener(CommentRecordActivity commentRecordActivity) {
        this.activity = commentRecordActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
