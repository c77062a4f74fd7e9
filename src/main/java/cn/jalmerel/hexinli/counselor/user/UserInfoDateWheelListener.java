/*
 * Keeps the date picker's title showing the selected year-month-day while any wheel turns.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.qqtheme.framework.picker.DatePicker;

class UserInfoDateWheelListener implements DatePicker.OnWheelListener {
    final UserInfoActivity activity;
    final DatePicker picker;

    UserInfoDateWheelListener(UserInfoActivity activity, DatePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onYearWheeled(int index, String picked) {
        // Each callback uses picked for the wheel that moved and the picker's getters for the
        // other two parts of the date.
        picker.setTitleText(picked + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
    }

    @Override
    public void onMonthWheeled(int index, String picked) {
        picker.setTitleText(picker.getSelectedYear() + "-" + picked + "-" + picker.getSelectedDay());
    }

    @Override
    public void onDayWheeled(int index, String picked) {
        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picked);
    }
}
