// Stand-in for AndroidPicker's cn.qqtheme.framework.entity.Province: a province and its cities.
package cn.qqtheme.framework.entity;

import java.util.List;

public class Province extends Area {

    private final List<City> cities;

    public Province(String areaId, String areaName, List<City> cities) {
        super(areaId, areaName);
        this.cities = cities;
    }

    public List<City> getCities() {
        return cities;
    }
}
