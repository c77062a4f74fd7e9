/*
 * Puts the tapped gender label into the activity's gender row; submitUserInfo later maps it back
 * to a number.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.views.BottomListDialog;

class UserInfoGenderOptionListener implements BottomListDialog.OnItemClickListener {
    final UserInfoActivity activity;

    UserInfoGenderOptionListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.genderText.setText(activity.genderOptions[position]);
    }
}
