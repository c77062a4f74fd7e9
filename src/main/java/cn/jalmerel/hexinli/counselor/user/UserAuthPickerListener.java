/*
 * Handles an item chosen from the bottom list dialog. It passes the chosen index and the
 * activity's current selection to authHelper.setOption, then sets photoTarget to the box position
 * this listener was built for.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.views.BottomListDialog;

/**
 * 选择图片点击监听
 */
class UserAuthPickerListener implements BottomListDialog.OnItemClickListener {

    final int position;
    final UserAuthActivity activity;

    UserAuthPickerListener(UserAuthActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemClick(int which) {
        activity.authHelper.setOption(which, activity.getSelection());
        // photoTarget is assigned only after setOption has run.
        activity.photoTarget = position;
    }
}
