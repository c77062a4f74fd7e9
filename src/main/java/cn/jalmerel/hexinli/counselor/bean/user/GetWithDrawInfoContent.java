/*
 * Holds one withdrawal-setting record: its own id, the owning UserId, the receiving account and
 * holder name, a type code, an add time and a separate name. All seven are plain settable fields
 * with no logic between them.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

public class GetWithDrawInfoContent {
    private int UserWithdrawSetID;
    private String GatherAccount;
    /**
     * AddTime is kept as a String and is never parsed into a date here.
     */
    private String AddTime;
    /**
     * WithdrawType accepts any int; no values are enumerated in this class.
     */
    private int WithdrawType;
    private String GatherName;
    private int UserId;
    /**
     * The lower-case name field is separate from GatherName, so setName leaves GatherName
     * unchanged and the reverse.
     */
    private String name;

    public void setUserWithdrawSetID(int UserWithdrawSetID) {
        this.UserWithdrawSetID = UserWithdrawSetID;
    }

    public int getUserWithdrawSetID() {
        return UserWithdrawSetID;
    }

    public void setGatherAccount(String GatherAccount) {
        this.GatherAccount = GatherAccount;
    }

    public String getGatherAccount() {
        return GatherAccount;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setWithdrawType(int WithdrawType) {
        this.WithdrawType = WithdrawType;
    }

    public int getWithdrawType() {
        return WithdrawType;
    }

    public void setGatherName(String GatherName) {
        this.GatherName = GatherName;
    }

    public String getGatherName() {
        return GatherName;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
