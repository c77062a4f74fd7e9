/*
 * Puts the chosen row of the experience dialog into experienceText. It takes the label at the same
 * position in experienceOptions, so the dialog rows and that array must share their order.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.views.BottomListDialog;

class UserAuthExperienceItemListener implements BottomListDialog.OnItemClickListener {

    final UserAuthActivity activity;

    UserAuthExperienceItemListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.experienceText.setText(activity.experienceOptions[position]);
    }
}
