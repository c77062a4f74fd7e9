/*
 * Passes the picked position from the bottom list dialog, together with the activity, to the
 * static UserInfoActivity.handleMenuItem.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.views.BottomListDialog;

class UserInfoBottomMenuListener implements BottomListDialog.OnItemClickListener {
    final UserInfoActivity activity;

    UserInfoBottomMenuListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        UserInfoActivity.handleMenuItem(activity, position);
    }
}
