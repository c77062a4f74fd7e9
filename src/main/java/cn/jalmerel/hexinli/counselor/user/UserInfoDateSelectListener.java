/*
 * Writes the picked date into the birthday text as year, month and day joined by hyphens, using
 * the strings exactly as the picker passes them.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.qqtheme.framework.picker.DatePicker;

class UserInfoDateSelectListener implements DatePicker.OnYearMonthDayPickListener {
    final UserInfoActivity activity;

    UserInfoDateSelectListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        activity.birthdayText.setText(year + "-" + month + "-" + day);
    }
}
