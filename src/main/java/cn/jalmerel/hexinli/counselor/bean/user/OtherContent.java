/*
 * Holds a user's profile together with a token string, and implements Serializable so instances
 * can go through standard Java object serialization. Compared with UserInfoSmall it adds token and
 * drops IsFans, IsAttention, Birthday and IsBanckName. toString renders every field for logging or
 * debugging.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

import java.io.Serializable;

public class OtherContent implements Serializable{
    /**
     * Java serialization checks this fixed id when reading an object back. Changing it makes
     * previously serialized OtherContent data fail to load with InvalidClassException, while
     * keeping it lets compatible field changes still load.
     */
    public static final long serialVersionUID = 2585525157665493734L;

    /**
     * token defaults to null and is set only through setToken; no other method reads or changes
     * it.
     */
    private String token;
    private String RenzhengTitle;
    private String UserSexName;
    private int UserAge;
    private String UserPhotoBig;
    private String CityName;
    /**
     * CityId and CityName are stored independently; setting one does not update the other.
     */
    private int CityId;
    private int UserCharge;
    private String UserTypeName;
    private String ShowUserName;
    private int UserId;
    private String UserPhotoSmall;
    /**
     * UserDataComplete accepts any int with no check.
     */
    private int UserDataComplete;
    private int UserSex;
    private int UserType;
    private String ConsultClassfyTitle;
    private String UserZXID;

    public void setRenzhengTitle(String RenzhengTitle) {
        this.RenzhengTitle = RenzhengTitle;
    }

    public String getRenzhengTitle() {
        return RenzhengTitle;
    }

    public String getToken() {
        return token;
    }

    /**
     * No validation or trimming is applied, so an empty or null token is stored as given.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setUserSexName(String UserSexName) {
        this.UserSexName = UserSexName;
    }

    public String getUserSexName() {
        return UserSexName;
    }

    public void setUserAge(int UserAge) {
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

    /**
     * Builds the text by concatenation in declaration order, covering all seventeen fields
     * including token. String fields are wrapped in single quotes and a null string prints as
     * 'null'. For example, a fresh object with only UserId set to 5 gives
     * "OtherContent{token='null', RenzhengTitle='null', ... UserAge=0, ... UserId=5, ...}".
     */
    @Override
    public String toString() {
        return "OtherContent{" +
                "token='" + token + '\'' +
                ", RenzhengTitle='" + RenzhengTitle + '\'' +
                ", UserSexName='" + UserSexName + '\'' +
                ", UserAge=" + UserAge +
                ", UserPhotoBig='" + UserPhotoBig + '\'' +
                ", CityName='" + CityName + '\'' +
                ", CityId=" + CityId +
                ", UserCharge=" + UserCharge +
                ", UserTypeName='" + UserTypeName + '\'' +
                ", ShowUserName='" + ShowUserName + '\'' +
                ", UserId=" + UserId +
                ", UserPhotoSmall='" + UserPhotoSmall + '\'' +
                ", UserDataComplete=" + UserDataComplete +
                ", UserSex=" + UserSex +
                ", UserType=" + UserType +
                ", ConsultClassfyTitle='" + ConsultClassfyTitle + '\'' +
                ", UserZXID='" + UserZXID + '\'' +
                '}';
    }
}
