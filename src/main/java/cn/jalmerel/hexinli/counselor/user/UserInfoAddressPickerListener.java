package cn.jalmerel.hexinli.counselor.user;

import cn.qqtheme.framework.a.e;

/**
 * Keeps the picker's title in sync with the three selected wheel values.
 */
class UserInfoAddressPickerListener implements e.c {
    final UserInfoActivity activity;
    final e picker;

    UserInfoAddressPickerListener(UserInfoActivity activity, e picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void a(int index, String picked) {
        // Each wheel change replaces its own slot and keeps the other two, for example
        // "2000-05-12" becoming "2001-05-12".
        picker.a(picked + "-" + picker.b() + "-" + picker.c());
    }

    @Override
    public void b(int index, String picked) {
        picker.a(picker.a() + "-" + picked + "-" + picker.c());
    }

    @Override
    public void c(int index, String picked) {
        picker.a(picker.a() + "-" + picker.b() + "-" + picked);
    }
}
