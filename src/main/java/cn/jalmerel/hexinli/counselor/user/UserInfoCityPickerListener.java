/*
 * Stores the picked province and city on the activity and writes them into its address text. The
 * county is only logged.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

class UserInfoCityPickerListener implements AddressPicker.OnAddressPickListener {
    final UserInfoActivity activity;

    UserInfoCityPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressPicked(Province province, City city, County county) {
        activity.province = province;
        activity.city = city;
        Logger.log("province : " + province + ", city: " + city + ", county: " + county);
        // When the two names are equal, only one is shown. Names A and A give A; names A and B
        // give AB, with no separator.
        if (province.getAreaName().equals(city.getAreaName())) {
            activity.addressText.setText(city.getAreaName());
        } else {
            activity.addressText.setText(province.getAreaName() + city.getAreaName());
        }
    }
}
