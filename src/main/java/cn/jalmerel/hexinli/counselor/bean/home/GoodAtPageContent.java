/*
 * Mutable holder for one item of GoodAtRoot's PageContent list: a full and a short title string
 * plus three int ids, each stored and returned as given with no checks.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

/**
 * If a field is never set, a string reads back as null and an id as 0. Callers therefore cannot
 * tell a missing id from a real id of 0.
 */
public class GoodAtPageContent {

    private String TitleName;
    private int SuperConsultClassfyId;
    private String TitleShort;
    private int OrderId;
    private int ConsultClassfyId;

    public void setTitleName(String TitleName) {
        this.TitleName = TitleName;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setSuperConsultClassfyId(int SuperConsultClassfyId) {
        this.SuperConsultClassfyId = SuperConsultClassfyId;
    }

    public int getSuperConsultClassfyId() {
        return SuperConsultClassfyId;
    }

    public void setTitleShort(String TitleShort) {
        this.TitleShort = TitleShort;
    }

    public String getTitleShort() {
        return TitleShort;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setConsultClassfyId(int ConsultClassfyId) {
        this.ConsultClassfyId = ConsultClassfyId;
    }

    public int getConsultClassfyId() {
        return ConsultClassfyId;
    }
}
