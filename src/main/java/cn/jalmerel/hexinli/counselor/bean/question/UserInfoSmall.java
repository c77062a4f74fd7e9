/*
 * Holds one user's profile as mutable fields. Each getter returns exactly what its setter last
 * stored, and nothing here validates, converts or links fields. Until a setter runs, int fields
 * read as 0 and String fields as null, so an unset number cannot be told apart from a stored 0.
 * Paired fields such as UserSex and UserSexName, CityId and CityName, or UserType and UserTypeName
 * are stored independently, so a caller that changes one must set the other itself.
 */
package cn.jalmerel.hexinli.counselor.bean.question;

public class UserInfoSmall {
    private String RenzhengTitle;//职称
    private String UserSexName;//性别
    /**
     * IsFans is an int rather than a boolean, and any int value is stored as given.
     */
    private int IsFans;
    private int IsAttention;//是否关注
    /**
     * UserAge is kept apart from Birthday; nothing here computes one from the other, so the two
     * can disagree.
     */
    private int UserAge;//年龄
    private String UserPhotoBig;//用户头像大
    private int CityId;//城市ID
    private String CityName;
    private int UserCharge;//收费标准
    private String UserTypeName;//用户类型
    private String ShowUserName;//用户姓名
    private int UserId;//用户编号
    private String UserPhotoSmall;//用户头像小
    private int UserDataComplete;//是否完善资料
    private int UserSex;//用户性别
    private String Birthday;
    /**
     * IsBanckName accepts any int; this class defines no fixed set of values for it.
     */
    private int IsBanckName;
    private int UserType;
    private String ConsultClassfyTitle;//提问主题标题
    /**
     * UserZXID is a String, so any leading zeros or non-digit characters in it are kept as given.
     */
    private String UserZXID;

    public void setRenzhengTitle(String RenzhengTitle) {
        this.RenzhengTitle = RenzhengTitle;
    }

    public String getRenzhengTitle() {
        return RenzhengTitle;
    }

    public void setUserSexName(String UserSexName) {
        this.UserSexName = UserSexName;
    }

    public String getUserSexName() {
        return UserSexName;
    }

    public void setIsFans(int IsFans) {
        this.IsFans = IsFans;
    }

    public int getIsFans() {
        return IsFans;
    }

    public void setIsAttention(int IsAttention) {
        this.IsAttention = IsAttention;
    }

    public int getIsAttention() {
        return IsAttention;
    }

    public void setUserAge(int UserAge) {
        this.UserAge = UserAge;
    }

    public int getUserAge() {
        return UserAge;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public int getCityId() {
        return CityId;
    }

    public void setUserCharge(int UserCharge) {
        this.UserCharge = UserCharge;
    }

    public int getUserCharge() {
        return UserCharge;
    }

    public void setUserTypeName(String UserTypeName) {
        this.UserTypeName = UserTypeName;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public void setShowUserName(String ShowUserName) {
        this.ShowUserName = ShowUserName;
    }

    public String getShowUserName() {
        return ShowUserName;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserDataComplete(int UserDataComplete) {
        this.UserDataComplete = UserDataComplete;
    }

    public int getUserDataComplete() {
        return UserDataComplete;
    }

    public void setUserSex(int UserSex) {
        this.UserSex = UserSex;
    }

    public int getUserSex() {
        return UserSex;
    }

    public void setIsBanckName(int IsBanckName) {
        this.IsBanckName = IsBanckName;
    }

    public int getIsBanckName() {
        return IsBanckName;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getUserType() {
        return UserType;
    }

    public void setConsultClassfyTitle(String ConsultClassfyTitle) {
        this.ConsultClassfyTitle = ConsultClassfyTitle;
    }

    public String getConsultClassfyTitle() {
        return ConsultClassfyTitle;
    }

    public void setUserZXID(String UserZXID) {
        this.UserZXID = UserZXID;
    }

    public String getUserZXID() {
        return UserZXID;
    }

    public String getUserPhotoBig() {
        return UserPhotoBig;
    }

    /**
     * The parameter is the lower-case userPhotoBig while the field is UserPhotoBig, so the bare
     * assignment reaches the field. Renaming the parameter to exactly match the field would make
     * the line assign the parameter to itself unless this. is added.
     */
    public void setUserPhotoBig(String userPhotoBig) {
        UserPhotoBig = userPhotoBig;
    }

    public String getUserPhotoSmall() {
        return UserPhotoSmall;
    }

    /**
     * This uses the same case difference as setUserPhotoBig: the lower-case parameter leaves the
     * field unshadowed, which is why no this. is needed.
     */
    public void setUserPhotoSmall(String userPhotoSmall) {
        UserPhotoSmall = userPhotoSmall;
    }

    public String getBirthday() {
        return Birthday;
    }

    /**
     * Birthday is held as a plain String, so its format is whatever the caller supplies and it is
     * never parsed here.
     */
    public void setBirthday(String birthday) {
        Birthday = birthday;
    }
}
