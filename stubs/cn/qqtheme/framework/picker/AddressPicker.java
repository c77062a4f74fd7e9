// Stand-in for AndroidPicker's address picker (picker.AddressPicker): a dialog with province, city
// and county wheels, filled from the data
// file the app ships as res/raw/address_data.json (read through the caller's resources). Each
// province change refills the city and county wheels; 确定 hands the chosen three to the nested
// listener OnAddressPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final List<Province> provinces;
    private OnAddressPickListener listener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;

    /**
     * The library's AddressPicker is given its province list by the caller (new
     * AddressPicker(activity, provinces)). This stub has no such constructor and reads
     * res/raw/address_data.json itself, throwing IllegalStateException if it cannot.
     */
    public AddressPicker(Activity activity) {
        this.activity = activity;
        this.provinces = load(activity);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /**
     * This stub shows a plain AlertDialog with three NumberPickers. The library shows its own
     * wheel views in a popup at the bottom of the screen.
     */
    public void show() {
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        provinceWheel = wheel(wheels);
        cityWheel = wheel(wheels);
        countyWheel = wheel(wheels);
        fill(provinceWheel, provinces);
        fillCities();

        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(countyWheel, city().getCounties());
            }
        });

        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onAddressPicked(province(), city(), city().getCounties().get(countyWheel.getValue()));
                        }
                    }
                })
                .show();
    }

    private Province province() {
        return provinces.get(provinceWheel.getValue());
    }

    private City city() {
        return province().getCities().get(cityWheel.getValue());
    }

    private void fillCities() {
        fill(cityWheel, province().getCities());
        fill(countyWheel, city().getCounties());
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel);
        return wheel;
    }

    /** Shows the areas' names on the wheel, the first one selected. */
    private static void fill(NumberPicker wheel, List<?> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).toString();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    private static List<Province> load(Activity activity) {
        int id = activity.getResources().getIdentifier("address_data", "raw", activity.getPackageName());
        try {
            InputStream in = activity.getResources().openRawResource(id);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            JSONArray provinceArray = new JSONArray(bytes.toString("UTF-8"));
            List<Province> result = new ArrayList<>();
            for (int p = 0; p < provinceArray.length(); p++) {
                JSONObject province = provinceArray.getJSONObject(p);
                JSONArray cityArray = province.getJSONArray("cities");
                List<City> cities = new ArrayList<>();
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONObject city = cityArray.getJSONObject(c);
                    JSONArray countyArray = city.getJSONArray("counties");
                    List<County> counties = new ArrayList<>();
                    for (int k = 0; k < countyArray.length(); k++) {
                        JSONObject county = countyArray.getJSONObject(k);
                        counties.add(new County(county.getString("areaId"), county.getString("areaName")));
                    }
                    cities.add(new City(city.getString("areaId"), city.getString("areaName"), counties));
                }
                result.add(new Province(province.getString("areaId"), province.getString("areaName"), cities));
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read the address data res/raw/address_data.json", e);
        }
    }
}
