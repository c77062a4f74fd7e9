package cn.jalmerel.hexinli.counselor.bean.home;

/**
 * One good-at category that can be picked (a ConsultClassfyId with its TitleName).
 */
public class GoodAtChild {

    private final int id;
    private final String name;

    /**
     * Both values are fixed once built.
     */
    public GoodAtChild(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
