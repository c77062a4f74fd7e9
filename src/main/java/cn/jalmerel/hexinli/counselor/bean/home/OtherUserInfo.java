/*
 * Holds another user's profile as twenty fields, ten int and ten String, filled through setters
 * and sent between Android components as a Parcelable. writeToParcel writes all twenty in
 * declaration order. The protected Parcel constructor reads them back in that exact order. CREATOR
 * reaches that constructor through OtherUserInfoCreator. Changing a field means editing the
 * declaration, the getter and setter, the write and the read together.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Several values come in pairs that nothing keeps in step: CityId with CityName, UserSex with
 * UserSexName, UserType with UserTypeName, and Birthday with UserAge. Each is stored exactly as
 * set.
 */
public class OtherUserInfo implements Parcelable {

    private int UserDataComplete;
    private String ShowUserName;
    /**
     * IsAttention, IsFans, IsBanckName and UserDataComplete are ints, not booleans, so unlike
     * EEvaluateInfo's flags they go through the Parcel as full ints and keep any value, not just 0
     * or 1.
     */
    private int IsAttention;
    private String UserTypeName;
    /**
     * The small and big photo values are independent strings; setting one does not change the
     * other.
     */
    private String UserPhotoSmall;
    private int UserId;
    private String UserPhotoBig;
    private String UserZXID;
    private int CityId;
    private String CityName;
    private int IsFans;
    private int IsBanckName;
    private String Birthday;
    private int UserAge;
    private String UserSexName;
    private int UserSex;
    /**
     * UserCharge is an int, so a fractional charge can't be held here.
     */
    private int UserCharge;
    private String ConsultClassfyTitle;
    private int UserType;
    private String RenzhengTitle;

    public void setUserDataComplete(int UserDataComplete) {
        this.UserDataComplete = UserDataComplete;
    }

    public int getUserDataComplete() {
        return UserDataComplete;
    }

    public void setShowUserName(String ShowUserName) {
        this.ShowUserName = ShowUserName;
    }

    public String getShowUserName() {
        return ShowUserName;
    }

    public void setIsAttention(int IsAttention) {
        this.IsAttention = IsAttention;
    }

    public int getIsAttention() {
        return IsAttention;
    }

    public void setUserTypeName(String UserTypeName) {
        this.UserTypeName = UserTypeName;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public void setUserPhotoSmall(String UserPhotoSmall) {
        this.UserPhotoSmall = UserPhotoSmall;
    }

    public String getUserPhotoSmall() {
        return UserPhotoSmall;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserPhotoBig(String UserPhotoBig) {
        this.UserPhotoBig = UserPhotoBig;
    }

    public String getUserPhotoBig() {
        return UserPhotoBig;
    }

    public void setUserZXID(String UserZXID) {
        this.UserZXID = UserZXID;
    }

    public String getUserZXID() {
        return UserZXID;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setIsFans(int IsFans) {
        this.IsFans = IsFans;
    }

    public int getIsFans() {
        return IsFans;
    }

    public void setIsBanckName(int IsBanckName) {
        this.IsBanckName = IsBanckName;
    }

    public int getIsBanckName() {
        return IsBanckName;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setUserAge(int UserAge) {
        this.UserAge = UserAge;
    }

    public int getUserAge() {
        return UserAge;
    }

    public void setUserSexName(String UserSexName) {
        this.UserSexName = UserSexName;
    }

    public String getUserSexName() {
        return UserSexName;
    }

    public void setUserSex(int UserSex) {
        this.UserSex = UserSex;
    }

    public int getUserSex() {
        return UserSex;
    }

    public void setUserCharge(int UserCharge) {
        this.UserCharge = UserCharge;
    }

    public int getUserCharge() {
        return UserCharge;
    }

    public void setConsultClassfyTitle(String ConsultClassfyTitle) {
        this.ConsultClassfyTitle = ConsultClassfyTitle;
    }

    public String getConsultClassfyTitle() {
        return ConsultClassfyTitle;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getUserType() {
        return UserType;
    }

    public void setRenzhengTitle(String RenzhengTitle) {
        this.RenzhengTitle = RenzhengTitle;
    }

    public String getRenzhengTitle() {
        return RenzhengTitle;
    }

    @Override
    public int describeContents() {
        // Returns 0: the flattened fields hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, so each write must match the read at the same position in
        // the Parcel constructor. Adding a field in the middle of only one side shifts every later
        // value, and an int read where a string was written corrupts the rest of the stream.
        dest.writeInt(this.UserDataComplete);
        dest.writeString(this.ShowUserName);
        dest.writeInt(this.IsAttention);
        dest.writeString(this.UserTypeName);
        dest.writeString(this.UserPhotoSmall);
        dest.writeInt(this.UserId);
        dest.writeString(this.UserPhotoBig);
        dest.writeString(this.UserZXID);
        dest.writeInt(this.CityId);
        dest.writeString(this.CityName);
        dest.writeInt(this.IsFans);
        dest.writeInt(this.IsBanckName);
        // Birthday is written as a raw string and UserAge as a separate int right after it;
        // neither is derived from the other.
        dest.writeString(this.Birthday);
        dest.writeInt(this.UserAge);
        dest.writeString(this.UserSexName);
        dest.writeInt(this.UserSex);
        dest.writeInt(this.UserCharge);
        dest.writeString(this.ConsultClassfyTitle);
        dest.writeInt(this.UserType);
        dest.writeString(this.RenzhengTitle);
    }

    /**
     * A new instance starts with null strings and 0 for every int until the setters fill it.
     */
    public OtherUserInfo() {
    }

    /**
     * Protected, yet callable from OtherUserInfoCreator in the same package. Each readInt or
     * readString must mirror the type and position of the matching write.
     */
    protected OtherUserInfo(Parcel in) {
        this.UserDataComplete = in.readInt();
        this.ShowUserName = in.readString();
        this.IsAttention = in.readInt();
        this.UserTypeName = in.readString();
        this.UserPhotoSmall = in.readString();
        this.UserId = in.readInt();
        this.UserPhotoBig = in.readString();
        this.UserZXID = in.readString();
        this.CityId = in.readInt();
        this.CityName = in.readString();
        this.IsFans = in.readInt();
        this.IsBanckName = in.readInt();
        this.Birthday = in.readString();
        this.UserAge = in.readInt();
        this.UserSexName = in.readString();
        this.UserSex = in.readInt();
        this.UserCharge = in.readInt();
        this.ConsultClassfyTitle = in.readString();
        this.UserType = in.readInt();
        this.RenzhengTitle = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when it rebuilds the
     * object.
     */
    public static final Creator<OtherUserInfo> CREATOR = new OtherUserInfoCreator();
}
