/*
 * Shows the picked grade's name from gradeNames in gradeText and records its position in
 * selectedQualificationIndex. The dialog's rows must therefore follow the order of gradeNames.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.views.BottomListDialog;

class UserAuthGradeItemListener implements BottomListDialog.OnItemClickListener {

    final UserAuthActivity activity;

    UserAuthGradeItemListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.gradeText.setText(activity.gradeNames[position]);
        activity.selectedQualificationIndex = position;
    }
}
