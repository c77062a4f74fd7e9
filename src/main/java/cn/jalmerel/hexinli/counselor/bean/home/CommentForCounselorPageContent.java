/*
 * Plain holder for one entry in a paged list of comments, combining a user's profile values with
 * ZhujiaoEvaluateContent and ZhujiaoEvaluateDate. Every member is a field with a setter that
 * stores its argument and a getter that returns it, and no value is computed from another. Unlike
 * CallRecordPageContent it implements no interface, so it is not written to a Parcel itself.
 * CommentForCounselorRoot holds a list of these.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

public class CommentForCounselorPageContent {
	private String Birthday;// 出生年月
	/**
	 * CityId and CityName are set separately; changing one does not update the other.
	 */
	private int CityId;
	private String CityName;// 城市
	private String ConsultClassfyTitle;
	/**
	 * Held as a raw int with no range check.
	 */
	private int EvaluateScore;
	private String RenzhengTitle;// 认证
	private String ShowUserName;
	/**
	 * UserAge is stored as given, not computed from Birthday.
	 */
	private int UserAge;
	private int UserCharge;
	/**
	 * UserDataComplete is an int rather than a boolean, so any int value is accepted.
	 */
	private int UserDataComplete;
	private int UserId;
	/**
	 * The three photo strings are kept apart; none is derived from another.
	 */
	private String UserPhotoBig;
	private String UserPhotoPath;
	private String UserPhotoSmall;
	/**
	 * UserSex and UserSexName are independent fields, so a caller that sets one must also set the
	 * other to keep them matching.
	 */
	private int UserSex;// 用户性别
	private String UserSexName;
	/**
	 * UserType and UserTypeName are likewise independent.
	 */
	private int UserType;
	private String UserTypeName;
	private String UserZXID;
	private String ZhujiaoEvaluateContent;
	/**
	 * The date stays a String; nothing here parses or checks it.
	 */
	private String ZhujiaoEvaluateDate;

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

	public void setZhujiaoEvaluateContent(String ZhujiaoEvaluateContent) {
		this.ZhujiaoEvaluateContent = ZhujiaoEvaluateContent;
	}

	public String getZhujiaoEvaluateContent() {
		return ZhujiaoEvaluateContent;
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

	public void setZhujiaoEvaluateDate(String ZhujiaoEvaluateDate) {
		this.ZhujiaoEvaluateDate = ZhujiaoEvaluateDate;
	}

	public String getZhujiaoEvaluateDate() {
		return ZhujiaoEvaluateDate;
	}

	public void setUserPhotoPath(String UserPhotoPath) {
		this.UserPhotoPath = UserPhotoPath;
	}

	public String getUserPhotoPath() {
		return UserPhotoPath;
	}

	public void setEvaluateScore(int EvaluateScore) {
		this.EvaluateScore = EvaluateScore;
	}

	public int getEvaluateScore() {
		return EvaluateScore;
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

}
