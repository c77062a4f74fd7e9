// Stand-in for AndroidPicker's cn.qqtheme.framework.entity.City: a city and its counties.
package cn.qqtheme.framework.entity;

import java.util.List;

public class City extends Area {

    private final List<County> counties;

    public City(String areaId, String areaName, List<County> counties) {
        super(areaId, areaName);
        this.counties = counties;
    }

    public List<County> getCounties() {
        return counties;
    }
}
