/*
 * Writes the education label tapped in the bottom menu into the activity's education row.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.views.BottomListDialog;

class UserInfoEducationOptionListener implements BottomListDialog.OnItemClickListener {
    final UserInfoActivity activity;

    UserInfoEducationOptionListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes educationOptions, the same array that showMenu displayed.
        activity.educationText.setText(activity.educationOptions[position]);
    }
}
