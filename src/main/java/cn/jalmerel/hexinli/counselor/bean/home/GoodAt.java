package cn.jalmerel.hexinli.counselor.bean.home;

import java.util.ArrayList;
import java.util.List;

/**
 * A parent good-at category with the categories under it; the color ("#RRGGBB") tints its row and
 * its chosen tags.
 */
public class GoodAt {

    private final int parentId;
    private String parentName;
    private final String color;
    /**
     * getChildList returns this very list, and callers fill it through it.
     */
    private final List<GoodAtChild> childList = new ArrayList<>();

    public GoodAt(int parentId, String parentName, String color) {
        this.parentId = parentId;
        this.parentName = parentName;
        this.color = color;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getColor() {
        return color;
    }

    public List<GoodAtChild> getChildList() {
        return childList;
    }
}
