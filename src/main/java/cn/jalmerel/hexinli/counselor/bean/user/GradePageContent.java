/*
 * Holds one grade entry: a title name, a qualification id, an OrderId and a starting charge, each
 * a plain settable field.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

public class GradePageContent {
    private String TitleName;
    private int ProfessionalQualificationsId;
    /**
     * OrderId is only stored; this class does no sorting, so ordering entries by it is left to
     * callers.
     */
    private int OrderId;
    /**
     * UserChargeStart is an int, so only whole numbers are held.
     */
    private int UserChargeStart;

    public void setTitleName(String TitleName) {
        this.TitleName = TitleName;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setProfessionalQualificationsId(int ProfessionalQualificationsId) {
        this.ProfessionalQualificationsId = ProfessionalQualificationsId;
    }

    public int getProfessionalQualificationsId() {
        return ProfessionalQualificationsId;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setUserChargeStart(int UserChargeStart) {
        this.UserChargeStart = UserChargeStart;
    }

    public int getUserChargeStart() {
        return UserChargeStart;
    }

}
