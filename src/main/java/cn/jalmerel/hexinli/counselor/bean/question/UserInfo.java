/*
 * Holds the profile and statistics of one user as attached to PageContent and ListAnswer: names,
 * photos, city, type, sex and age, call and dial counts and lengths, evaluation counts and score,
 * and several int state and flag fields. Every field is a primitive or a String, so it serializes
 * on its own or inside a PageContent. Beyond the accessors and toString there is no logic: setters
 * store the value given and getters return it. Int fields read 0 and String fields null until set,
 * so an unset int can't be told apart from one set to 0.
 */
package cn.jalmerel.hexinli.counselor.bean.question;

import java.io.Serializable;

public class UserInfo  implements Serializable{

	/**
	 * Must remain static final long for Java serialization to find it. A stored instance carries
	 * this value, and reading it back fails when the class declares a different one, so change it
	 * only when old serialized data should be rejected.
	 */
	public static final long serialVersionUID = 2585525258645493734L;
	/**
	 * UserSexName is a String while UserSex below is an int. Both are stored as given, and nothing
	 * here keeps the two consistent.
	 */
	private String UserSexName;
	private String CityName;
	private String UserPhotoSmall;
	private int IsBanckName;
	/**
	 * UserId is an int, while UserZXID further down is kept as a String. They are independent
	 * fields, and this class enforces no link between them.
	 */
	private int UserId;
	private String UserTypeName;
	/**
	 * CallSuccessLength and the other count and length fields are plain ints with no range check,
	 * so negative values are stored as given.
	 */
	private int CallSuccessLength;
	private int EvaluateScore;
	private int EvaluateGoodCount;
	private int UserSex;
	private int UserFangdianState;
	private int UserDataComplete;
	private int CallLack30SCount;
	private String UserZXID;
	/**
	 * IsAttention, IsFans and IsBanckName are ints rather than booleans, so any int value can be
	 * stored, and this class gives no meaning to particular values.
	 */
	private int IsAttention;
	private int IsFans;
	private int UserAge;
	private String RenzhengTitle;
	private int UserCharge;
	/**
	 * UserOnlineState, UserCallState and UserFangdianState are plain ints with no fixed set of
	 * values defined here.
	 */
	private int UserOnlineState;
	private int CallMissCount;
	private String UserPhotoBig;
	private int EvaluateBadCount;
	private int CallSuccessCount;
	private int DailSuccessLength;
	private String ConsultClassfyTitle;
	private int UserCallState;
	private int CallConnectFailedCount;
	private String SelfIntroduction;
	private int DailSuccessCount;
	private String ShowUserName;
	private int UserType;
	private int CityId;

	/**
	 * Like every setter in this class, it overwrites the field without a check, so null or empty
	 * text is stored as given.
	 */
	public void setUserSexName(String UserSexName) {
		this.UserSexName = UserSexName;
	}

	public String getUserSexName() {
		return UserSexName;
	}

	public void setCityName(String CityName) {
		this.CityName = CityName;
	}

	public String getCityName() {
		return CityName;
	}

	public void setUserPhotoSmall(String UserPhotoSmall) {
		this.UserPhotoSmall = UserPhotoSmall;
	}

	public String getUserPhotoSmall() {
		return UserPhotoSmall;
	}

	public void setIsBanckName(int IsBanckName) {
		this.IsBanckName = IsBanckName;
	}

	public int getIsBanckName() {
		return IsBanckName;
	}

	public void setUserId(int UserId) {
		this.UserId = UserId;
	}

	public int getUserId() {
		return UserId;
	}

	public void setUserTypeName(String UserTypeName) {
		this.UserTypeName = UserTypeName;
	}

	public String getUserTypeName() {
		return UserTypeName;
	}

	public void setCallSuccessLength(int CallSuccessLength) {
		this.CallSuccessLength = CallSuccessLength;
	}

	public int getCallSuccessLength() {
		return CallSuccessLength;
	}

	public void setEvaluateScore(int EvaluateScore) {
		this.EvaluateScore = EvaluateScore;
	}

	public int getEvaluateScore() {
		return EvaluateScore;
	}

	public void setEvaluateGoodCount(int EvaluateGoodCount) {
		this.EvaluateGoodCount = EvaluateGoodCount;
	}

	public int getEvaluateGoodCount() {
		return EvaluateGoodCount;
	}

	public void setUserSex(int UserSex) {
		this.UserSex = UserSex;
	}

	public int getUserSex() {
		return UserSex;
	}

	public void setUserFangdianState(int UserFangdianState) {
		this.UserFangdianState = UserFangdianState;
	}

	public int getUserFangdianState() {
		return UserFangdianState;
	}

	public void setUserDataComplete(int UserDataComplete) {
		this.UserDataComplete = UserDataComplete;
	}

	public int getUserDataComplete() {
		return UserDataComplete;
	}

	public void setCallLack30SCount(int CallLack30SCount) {
		this.CallLack30SCount = CallLack30SCount;
	}

	public int getCallLack30SCount() {
		return CallLack30SCount;
	}

	public void setUserZXID(String UserZXID) {
		this.UserZXID = UserZXID;
	}

	public String getUserZXID() {
		return UserZXID;
	}

	public void setIsAttention(int IsAttention) {
		this.IsAttention = IsAttention;
	}

	public int getIsAttention() {
		return IsAttention;
	}

	public void setIsFans(int IsFans) {
		this.IsFans = IsFans;
	}

	public int getIsFans() {
		return IsFans;
	}

	public void setUserAge(int UserAge) {
		this.UserAge = UserAge;
	}

	public int getUserAge() {
		return UserAge;
	}

	public void setRenzhengTitle(String RenzhengTitle) {
		this.RenzhengTitle = RenzhengTitle;
	}

	public String getRenzhengTitle() {
		return RenzhengTitle;
	}

	public void setUserCharge(int UserCharge) {
		this.UserCharge = UserCharge;
	}

	public int getUserCharge() {
		return UserCharge;
	}

	public void setUserOnlineState(int UserOnlineState) {
		this.UserOnlineState = UserOnlineState;
	}

	public int getUserOnlineState() {
		return UserOnlineState;
	}

	public void setCallMissCount(int CallMissCount) {
		this.CallMissCount = CallMissCount;
	}

	public int getCallMissCount() {
		return CallMissCount;
	}

	public void setUserPhotoBig(String UserPhotoBig) {
		this.UserPhotoBig = UserPhotoBig;
	}

	public String getUserPhotoBig() {
		return UserPhotoBig;
	}

	public void setEvaluateBadCount(int EvaluateBadCount) {
		this.EvaluateBadCount = EvaluateBadCount;
	}

	public int getEvaluateBadCount() {
		return EvaluateBadCount;
	}

	public void setCallSuccessCount(int CallSuccessCount) {
		this.CallSuccessCount = CallSuccessCount;
	}

	public int getCallSuccessCount() {
		return CallSuccessCount;
	}

	public void setDailSuccessLength(int DailSuccessLength) {
		this.DailSuccessLength = DailSuccessLength;
	}

	public int getDailSuccessLength() {
		return DailSuccessLength;
	}

	public void setConsultClassfyTitle(String ConsultClassfyTitle) {
		this.ConsultClassfyTitle = ConsultClassfyTitle;
	}

	public String getConsultClassfyTitle() {
		return ConsultClassfyTitle;
	}

	public void setUserCallState(int UserCallState) {
		this.UserCallState = UserCallState;
	}

	public int getUserCallState() {
		return UserCallState;
	}

	public void setCallConnectFailedCount(int CallConnectFailedCount) {
		this.CallConnectFailedCount = CallConnectFailedCount;
	}

	public int getCallConnectFailedCount() {
		return CallConnectFailedCount;
	}

	public void setSelfIntroduction(String SelfIntroduction) {
		this.SelfIntroduction = SelfIntroduction;
	}

	public String getSelfIntroduction() {
		return SelfIntroduction;
	}

	public void setDailSuccessCount(int DailSuccessCount) {
		this.DailSuccessCount = DailSuccessCount;
	}

	public int getDailSuccessCount() {
		return DailSuccessCount;
	}

	public void setShowUserName(String ShowUserName) {
		this.ShowUserName = ShowUserName;
	}

	public String getShowUserName() {
		return ShowUserName;
	}

	public void setUserType(int UserType) {
		this.UserType = UserType;
	}

	public int getUserType() {
		return UserType;
	}

	public void setCityId(int CityId) {
		this.CityId = CityId;
	}

	public int getCityId() {
		return CityId;
	}

	/**
	 * Joins every field in declaration order as name=value pairs inside UserInfo{...}. Strings are
	 * wrapped in single quotes and a null one prints as 'null', while ints print bare. For an
	 * instance with only UserId set to 7, the text starts UserInfo{UserSexName='null',
	 * CityName='null', UserPhotoSmall='null', IsBanckName=0, UserId=7. PageContent.toString embeds
	 * this text, so adding a field here also lengthens those strings.
	 */
	@Override
	public String toString() {
		return "UserInfo{" +
				"UserSexName='" + UserSexName + '\'' +
				", CityName='" + CityName + '\'' +
				", UserPhotoSmall='" + UserPhotoSmall + '\'' +
				", IsBanckName=" + IsBanckName +
				", UserId=" + UserId +
				", UserTypeName='" + UserTypeName + '\'' +
				", CallSuccessLength=" + CallSuccessLength +
				", EvaluateScore=" + EvaluateScore +
				", EvaluateGoodCount=" + EvaluateGoodCount +
				", UserSex=" + UserSex +
				", UserFangdianState=" + UserFangdianState +
				", UserDataComplete=" + UserDataComplete +
				", CallLack30SCount=" + CallLack30SCount +
				", UserZXID='" + UserZXID + '\'' +
				", IsAttention=" + IsAttention +
				", IsFans=" + IsFans +
				", UserAge=" + UserAge +
				", RenzhengTitle='" + RenzhengTitle + '\'' +
				", UserCharge=" + UserCharge +
				", UserOnlineState=" + UserOnlineState +
				", CallMissCount=" + CallMissCount +
				", UserPhotoBig='" + UserPhotoBig + '\'' +
				", EvaluateBadCount=" + EvaluateBadCount +
				", CallSuccessCount=" + CallSuccessCount +
				", DailSuccessLength=" + DailSuccessLength +
				", ConsultClassfyTitle='" + ConsultClassfyTitle + '\'' +
				", UserCallState=" + UserCallState +
				", CallConnectFailedCount=" + CallConnectFailedCount +
				", SelfIntroduction='" + SelfIntroduction + '\'' +
				", DailSuccessCount=" + DailSuccessCount +
				", ShowUserName='" + ShowUserName + '\'' +
				", UserType=" + UserType +
				", CityId=" + CityId +
				'}';
	}
}
