/*
 * Plain holder for one user's full profile. It holds identity and display fields, text
 * descriptions, photo strings, call and evaluation counters, flag ints, a nested UserAccount and a
 * list of ListUserCallTimeSet entries. Every member is a field with a setter that stores its
 * argument and a getter that returns it; no value is computed, checked or kept in step with
 * another. CounselorDetailInfoRoot holds one of these in otherContent.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

import java.util.List;

/**
 * It implements no interface, so unlike CallRecordPageContent it is not written to a Parcel
 * itself.
 */
public class CounselorDetailInfoContent {
	private String GraduateInstitutions;// 毕业院校

	/**
	 * The field name is the same as its type name; Java resolves each use by context, so this
	 * compiles, but a plain text rename of either one would hit both.
	 */
	private UserAccount UserAccount;

	private String CityName;// 城市关键字

	/**
	 * Held by reference and null until set; the setter keeps the caller's list itself, so later
	 * changes to that list show here.
	 */
	private List<ListUserCallTimeSet> listUserCallTimeSet;
	/**
	 * UserAvatars, UserPhotoBig and UserPhotoSmall are three separate strings; none is derived
	 * from another here.
	 */
	private String UserAvatars;// 用户头像
	/**
	 * State values are raw ints; the class checks no range.
	 */
	private int UserFangdianState;// 房店状态
	private int UserOnlineState;// 上线状态
	private String ShowUserName;// 用户名
	private int UserDataComplete;// 资料完善状态
	/**
	 * CityId and CityName are set separately, so a caller changing the city must set both.
	 */
	private int CityId;// 城市id
	private int UserType;
	/**
	 * The call counters and lengths below are each stored as given; the class keeps no totals and
	 * enforces no relation between a count and its matching length.
	 */
	private int CallConnectFailedCount;
	/**
	 * UserSex and UserSexName are independent, as are UserType and UserTypeName.
	 */
	private int UserSex;
	/**
	 * ConsultClassfyTitle, ConsultClassfys and strConsultClassfys are three separate strings;
	 * setting one leaves the other two unchanged.
	 */
	private String ConsultClassfyTitle;// 总的擅长领域
	/**
	 * IsBanckName, IsAttention and IsFans are ints rather than booleans, so any int is accepted
	 * and callers decide which values count as set.
	 */
	private int IsBanckName;
	private int CallMissCount;
	private int UserCallState;
	private String CulturalDegree;// 学历
	private int DailSuccessLength;
	private String UserMood;// 情感描述
	private int UserId;
	private int CallLack30SCount;
	private int DailSuccessCount;
	private String SelfIntroduction;// 用户自述
	/**
	 * EvaluateGoodCount, EvaluateBadCount and EvaluateScore are independent; the score is not
	 * computed from the two counts here.
	 */
	private int EvaluateGoodCount;
	private int EvaluateBadCount;
	/**
	 * UserCharge is an int with no unit or range enforced here.
	 */
	private int UserCharge;
	private int IsAttention;// 是否关注
	private String Duties;// 职责
	private int CallSuccessLength;
	private String UserSexName;
	private String ConsultClassfys;// 擅长项目
	private int EvaluateScore;
	private String Experience;
	private String UserPhotoBig;
	private String UserPhotoSmall;
	private int CallSuccessCount;
	/**
	 * Birthday stays a String, and UserAge is stored as given rather than computed from it.
	 */
	private String Birthday;// 出生年月
	private int UserAge;// 用户年龄
	private String Career;// 职业
	/**
	 * UserZXID is a String, unlike the int UserId.
	 */
	private String UserZXID;
	private String RenzhengTitle;// 认证
	private String EmotionalState;// 感情状况
	private String UserTypeName;
	private int IsFans;
	private String strConsultClassfys;

	/**
	 * This getter and setter sit first in the class, apart from the others, but work the same way.
	 */
	public String getStrConsultClassfys() {
		return strConsultClassfys;
	}

	public void setStrConsultClassfys(String strConsultClassfys) {
		this.strConsultClassfys = strConsultClassfys;
	}

	public void setGraduateInstitutions(String GraduateInstitutions) {
		this.GraduateInstitutions = GraduateInstitutions;
	}

	public String getGraduateInstitutions() {
		return GraduateInstitutions;
	}

	public void setUserAccount(UserAccount UserAccount) {
		this.UserAccount = UserAccount;
	}

	public UserAccount getUserAccount() {
		return UserAccount;
	}

	public void setCityName(String CityName) {
		this.CityName = CityName;
	}

	public String getCityName() {
		return CityName;
	}

	public void setListUserCallTimeSet(
			List<ListUserCallTimeSet> listUserCallTimeSet) {
		this.listUserCallTimeSet = listUserCallTimeSet;
	}

	public List<ListUserCallTimeSet> getListUserCallTimeSet() {
		return listUserCallTimeSet;
	}

	public void setUserAvatars(String UserAvatars) {
		this.UserAvatars = UserAvatars;
	}

	public String getUserAvatars() {
		return UserAvatars;
	}

	public void setUserFangdianState(int UserFangdianState) {
		this.UserFangdianState = UserFangdianState;
	}

	public int getUserFangdianState() {
		return UserFangdianState;
	}

	public void setUserOnlineState(int UserOnlineState) {
		this.UserOnlineState = UserOnlineState;
	}

	public int getUserOnlineState() {
		return UserOnlineState;
	}

	public void setShowUserName(String ShowUserName) {
		this.ShowUserName = ShowUserName;
	}

	public String getShowUserName() {
		return ShowUserName;
	}

	public void setUserDataComplete(int UserDataComplete) {
		this.UserDataComplete = UserDataComplete;
	}

	public int getUserDataComplete() {
		return UserDataComplete;
	}

	public void setCityId(int CityId) {
		this.CityId = CityId;
	}

	public int getCityId() {
		return CityId;
	}

	public void setUserType(int UserType) {
		this.UserType = UserType;
	}

	public int getUserType() {
		return UserType;
	}

	public void setCallConnectFailedCount(int CallConnectFailedCount) {
		this.CallConnectFailedCount = CallConnectFailedCount;
	}

	public int getCallConnectFailedCount() {
		return CallConnectFailedCount;
	}

	public void setUserSex(int UserSex) {
		this.UserSex = UserSex;
	}

	public int getUserSex() {
		return UserSex;
	}

	public void setConsultClassfyTitle(String ConsultClassfyTitle) {
		this.ConsultClassfyTitle = ConsultClassfyTitle;
	}

	public String getConsultClassfyTitle() {
		return ConsultClassfyTitle;
	}

	public void setIsBanckName(int IsBanckName) {
		this.IsBanckName = IsBanckName;
	}

	public int getIsBanckName() {
		return IsBanckName;
	}

	public void setCallMissCount(int CallMissCount) {
		this.CallMissCount = CallMissCount;
	}

	public int getCallMissCount() {
		return CallMissCount;
	}

	public void setUserCallState(int UserCallState) {
		this.UserCallState = UserCallState;
	}

	public int getUserCallState() {
		return UserCallState;
	}

	public void setCulturalDegree(String CulturalDegree) {
		this.CulturalDegree = CulturalDegree;
	}

	public String getCulturalDegree() {
		return CulturalDegree;
	}

	public void setDailSuccessLength(int DailSuccessLength) {
		this.DailSuccessLength = DailSuccessLength;
	}

	public int getDailSuccessLength() {
		return DailSuccessLength;
	}

	public void setUserMood(String UserMood) {
		this.UserMood = UserMood;
	}

	public String getUserMood() {
		return UserMood;
	}

	public void setUserId(int UserId) {
		this.UserId = UserId;
	}

	public int getUserId() {
		return UserId;
	}

	public void setCallLack30SCount(int CallLack30SCount) {
		this.CallLack30SCount = CallLack30SCount;
	}

	public int getCallLack30SCount() {
		return CallLack30SCount;
	}

	public void setDailSuccessCount(int DailSuccessCount) {
		this.DailSuccessCount = DailSuccessCount;
	}

	public int getDailSuccessCount() {
		return DailSuccessCount;
	}

	public void setSelfIntroduction(String SelfIntroduction) {
		this.SelfIntroduction = SelfIntroduction;
	}

	public String getSelfIntroduction() {
		return SelfIntroduction;
	}

	public void setEvaluateGoodCount(int EvaluateGoodCount) {
		this.EvaluateGoodCount = EvaluateGoodCount;
	}

	public int getEvaluateGoodCount() {
		return EvaluateGoodCount;
	}

	public void setEvaluateBadCount(int EvaluateBadCount) {
		this.EvaluateBadCount = EvaluateBadCount;
	}

	public int getEvaluateBadCount() {
		return EvaluateBadCount;
	}

	public void setUserCharge(int UserCharge) {
		this.UserCharge = UserCharge;
	}

	public int getUserCharge() {
		return UserCharge;
	}

	public void setIsAttention(int IsAttention) {
		this.IsAttention = IsAttention;
	}

	public int getIsAttention() {
		return IsAttention;
	}

	public void setDuties(String Duties) {
		this.Duties = Duties;
	}

	public String getDuties() {
		return Duties;
	}

	public void setCallSuccessLength(int CallSuccessLength) {
		this.CallSuccessLength = CallSuccessLength;
	}

	public int getCallSuccessLength() {
		return CallSuccessLength;
	}

	public void setUserSexName(String UserSexName) {
		this.UserSexName = UserSexName;
	}

	public String getUserSexName() {
		return UserSexName;
	}

	public void setConsultClassfys(String ConsultClassfys) {
		this.ConsultClassfys = ConsultClassfys;
	}

	public String getConsultClassfys() {
		return ConsultClassfys;
	}

	public void setEvaluateScore(int EvaluateScore) {
		this.EvaluateScore = EvaluateScore;
	}

	public int getEvaluateScore() {
		return EvaluateScore;
	}

	public void setExperience(String Experience) {
		this.Experience = Experience;
	}

	public String getExperience() {
		return Experience;
	}

	public void setUserPhotoBig(String UserPhotoBig) {
		this.UserPhotoBig = UserPhotoBig;
	}

	public String getUserPhotoBig() {
		return UserPhotoBig;
	}

	public void setUserPhotoSmall(String UserPhotoSmall) {
		this.UserPhotoSmall = UserPhotoSmall;
	}

	public String getUserPhotoSmall() {
		return UserPhotoSmall;
	}

	public void setCallSuccessCount(int CallSuccessCount) {
		this.CallSuccessCount = CallSuccessCount;
	}

	public int getCallSuccessCount() {
		return CallSuccessCount;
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

	public void setCareer(String Career) {
		this.Career = Career;
	}

	public String getCareer() {
		return Career;
	}

	public void setUserZXID(String UserZXID) {
		this.UserZXID = UserZXID;
	}

	public String getUserZXID() {
		return UserZXID;
	}

	public void setRenzhengTitle(String RenzhengTitle) {
		this.RenzhengTitle = RenzhengTitle;
	}

	public String getRenzhengTitle() {
		return RenzhengTitle;
	}

	public void setEmotionalState(String EmotionalState) {
		this.EmotionalState = EmotionalState;
	}

	public String getEmotionalState() {
		return EmotionalState;
	}

	public void setUserTypeName(String UserTypeName) {
		this.UserTypeName = UserTypeName;
	}

	public String getUserTypeName() {
		return UserTypeName;
	}

	public void setIsFans(int IsFans) {
		this.IsFans = IsFans;
	}

	public int getIsFans() {
		return IsFans;
	}

}
