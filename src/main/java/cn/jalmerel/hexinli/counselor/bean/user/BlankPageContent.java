/*
 * Carries one entry of the PageContent list held by BlankRoot, with the same twenty field names
 * and types as UserInfoSmall in a different declaration order. The two classes share no supertype,
 * so moving data between them means copying field by field. Every setter here assigns through
 * this. to a same-named parameter, and getters return the stored value untouched.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

public class BlankPageContent {
    private String RenzhengTitle;//职称
    private String UserSexName;//性别
    private int IsFans;
    private int IsAttention;//是否关注
    private int UserAge;//年龄
    private String UserPhotoBig;//用户头像大
    /**
     * CityName and CityId below are set separately, so a caller must keep the name and the id
     * consistent.
     */
    private String CityName;//城市
    private String Birthday;
    private int CityId;//城市ID
    /**
     * UserCharge is an int, so it can only hold whole numbers.
     */
    private int UserCharge;//收费标准
    private String UserTypeName;//用户类型
    private String ShowUserName;//用户姓名
    private int UserId;//用户编号
    private String UserPhotoSmall;//用户头像小
    /**
     * UserDataComplete is an int flag-like value; any int is accepted and none is checked.
     */
    private int UserDataComplete;//是否完善资料
    private int UserSex;//用户性别
    private int IsBanckName;
    private int UserType;
    private String ConsultClassfyTitle;//提问主题标题
    private String UserZXID;

    public void setRenzhengTitle(String RenzhengTitle) {
        // The parameter shares the field's exact name, so this. is what makes the assignment reach
        // the field; without it the statement would assign the parameter to itself and the field
        // would stay null.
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
        // No range check is applied, so zero or negative ages are stored as given.
        this.UserAge = UserAge;
    }

    public int getUserAge() {
        return UserAge;
    }

    public void setUserPhotoBig(String UserPhotoBig) {
        this.UserPhotoBig = UserPhotoBig;
    }

    public String getUserPhotoBig() {
        return UserPhotoBig;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setBirthday(String Birthday) {
        // Birthday is stored as a raw String with no parsing or format check.
        this.Birthday = Birthday;
    }

    public String getBirthday() {
        return Birthday;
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
        // UserId defaults to 0 until this setter runs.
        this.UserId = UserId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserPhotoSmall(String UserPhotoSmall) {
        this.UserPhotoSmall = UserPhotoSmall;
    }

    public String getUserPhotoSmall() {
        return UserPhotoSmall;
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
        // UserZXID is a String, unlike the int UserId, so the two identifiers are stored and
        // compared differently.
        this.UserZXID = UserZXID;
    }

    public String getUserZXID() {
        return UserZXID;
    }

}
