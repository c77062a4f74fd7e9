/*
 * Holds the profile of the sending user in a message, with the same twenty fields and plain
 * accessors as ReceiveMessageUserInfo: ids, display name, photos, city, birthday and age, sex,
 * user type and int flags. Values are stored and returned as given, with no validation and no
 * derived fields. UserMessagePageContent pairs one of these with the receiving side's profile.
 */
package cn.jalmerel.hexinli.counselor.bean.message;

/**
 * Because this class duplicates ReceiveMessageUserInfo instead of sharing a type with it, any
 * field change must be made in both classes to keep the two sides aligned.
 */
public class SendMessageUserInfo {
	private String Birthday;
	private int CityId;
	private String CityName;
	private String ConsultClassfyTitle;
	/**
	 * IsAttention, IsBanckName and IsFans are int flags, so values other than 0 and 1 are
	 * accepted; an unset flag reads as 0.
	 */
	private int IsAttention;
	private int IsBanckName;
	private int IsFans;
	private String RenzhengTitle;
	private String ShowUserName;
	/**
	 * UserAge is stored as given and not worked out from Birthday, so nothing keeps the two in
	 * step.
	 */
	private int UserAge;
	private int UserCharge;
	private int UserDataComplete;
	private int UserId;
	private String UserPhotoBig;
	private String UserPhotoSmall;
	private int UserSex;
	private String UserSexName;
	private int UserType;
	private String UserTypeName;

	/**
	 * The string UserZXID sits apart from the int UserId, and neither id is derived from the
	 * other.
	 */
	private String UserZXID;

	public void setUserDataComplete(int userDataComplete) {
		this.UserDataComplete = userDataComplete;
	}

	public int getUserDataComplete() {
		return UserDataComplete;
	}

	public void setShowUserName(String showUserName) {
		this.ShowUserName = showUserName;
	}

	public String getShowUserName() {
		return ShowUserName;
	}

	public void setIsAttention(int isAttention) {
		this.IsAttention = isAttention;
	}

	public int getIsAttention() {
		return IsAttention;
	}

	public void setUserTypeName(String userTypeName) {
		this.UserTypeName = userTypeName;
	}

	public String getUserTypeName() {
		return UserTypeName;
	}

	public void setUserPhotoSmall(String userPhotoSmall) {
		this.UserPhotoSmall = userPhotoSmall;
	}

	public String getUserPhotoSmall() {
		return UserPhotoSmall;
	}

	public void setUserId(int userId) {
		this.UserId = userId;
	}

	public int getUserId() {
		return UserId;
	}

	public void setUserPhotoBig(String userPhotoBig) {
		this.UserPhotoBig = userPhotoBig;
	}

	public String getUserPhotoBig() {
		return UserPhotoBig;
	}

	public void setUserZXID(String userZXID) {
		this.UserZXID = userZXID;
	}

	public String getUserZXID() {
		return UserZXID;
	}

	public void setCityId(int cityId) {
		this.CityId = cityId;
	}

	public int getCityId() {
		return CityId;
	}

	public void setCityName(String cityName) {
		this.CityName = cityName;
	}

	public String getCityName() {
		return CityName;
	}

	public void setIsFans(int isFans) {
		this.IsFans = isFans;
	}

	public int getIsFans() {
		return IsFans;
	}

	public void setIsBanckName(int isBanckName) {
		this.IsBanckName = isBanckName;
	}

	public int getIsBanckName() {
		return IsBanckName;
	}

	public void setBirthday(String birthday) {
		this.Birthday = birthday;
	}

	public String getBirthday() {
		return Birthday;
	}

	public void setUserAge(int userAge) {
		this.UserAge = userAge;
	}

	public int getUserAge() {
		return UserAge;
	}

	public void setUserSexName(String userSexName) {
		this.UserSexName = userSexName;
	}

	public String getUserSexName() {
		return UserSexName;
	}

	public void setUserSex(int userSex) {
		this.UserSex = userSex;
	}

	public int getUserSex() {
		return UserSex;
	}

	public void setUserCharge(int userCharge) {
		this.UserCharge = userCharge;
	}

	public int getUserCharge() {
		return UserCharge;
	}

	public void setConsultClassfyTitle(String consultClassfyTitle) {
		this.ConsultClassfyTitle = consultClassfyTitle;
	}

	public String getConsultClassfyTitle() {
		return ConsultClassfyTitle;
	}

	public void setUserType(int userType) {
		this.UserType = userType;
	}

	public int getUserType() {
		return UserType;
	}

	public void setRenzhengTitle(String renzhengTitle) {
		this.RenzhengTitle = renzhengTitle;
	}

	public String getRenzhengTitle() {
		return RenzhengTitle;
	}

}
