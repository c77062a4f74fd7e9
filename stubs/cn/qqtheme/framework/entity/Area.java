// Stand-in for AndroidPicker's entity base cn.qqtheme.framework.entity.Area: an area's id
// (its administrative code) and name, as read from the address picker's data file.
package cn.qqtheme.framework.entity;

public abstract class Area {

    private final String areaId;
    private final String areaName;

    protected Area(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
