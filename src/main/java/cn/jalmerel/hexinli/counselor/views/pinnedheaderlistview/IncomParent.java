package cn.jalmerel.hexinli.counselor.views.pinnedheaderlistview;

import java.util.List;

/**
 * One month section of the income detail list: the month and its rows.
 */
public class IncomParent {

    /**
     * Only the month, without the year, so sections of the same month in different years show the
     * same name.
     */
    private String name;
    private List<IncomChild> childList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<IncomChild> getChildList() {
        return childList;
    }

    public void setChildList(List<IncomChild> childList) {
        this.childList = childList;
    }
}
