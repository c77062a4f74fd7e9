/*
 * Holds one entry of a paged list of thanks. It carries the identifiers that tie the entry to a
 * question, an answer and a thank record, the thank text and time, and profile data of the user
 * involved. Every field is reached only through its getter and setter, which store and return the
 * value with no check or conversion, so later reads see exactly what a caller set. Until set, int
 * fields read as 0 and String fields read as null. ReceiveThanksRoot carries a list of these as
 * its page content.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

/**
 * No constructor is declared, so the implicit no-argument one creates an empty instance and all
 * state is then filled through setters.
 */
public class ReceiveThankPageContent {
	/**
	 * AccountBi and AccountDou are two separate int counters; nothing here links them to each
	 * other or to the UserAccount fields of the same names.
	 */
	private int AccountBi;
	private int AccountDou;
	/**
	 * Time values are kept as raw strings, so no parsing or format check happens here and callers
	 * decide how to read them.
	 */
	private String AddTime;
	/**
	 * These three ids link the entry to its question, answer and thank record; an unset id reads
	 * as 0, so 0 cannot be told apart from a real id of 0.
	 */
	private int AskAnswerId;
	private int AskProblemId;
	private int AskThankId;
	/**
	 * Birthday and UserAge are stored independently, so setting one does not update the other and
	 * they may disagree.
	 */
	private String Birthday;
	private int CityId;
	private String CityName;
	private String ConsultClassfyTitle;
	private String IPAddress;
	private String RenzhengTitle;
	private String ShowUserName;
	/**
	 * SubUserId, ThankUserId and UserId are three distinct user ids kept side by side; the class
	 * does not check whether they differ.
	 */
	private int SubUserId;
	private String ThankContent;
	private int ThankUserId;
	private int UserAge;
	private int UserCharge;
	private int UserDataComplete;
	private int UserId;
	private String UserPhotoBig;
	private String UserPhotoSmall;
	/**
	 * Each numeric code here has a matching text field (UserSex with UserSexName, UserType with
	 * UserTypeName, CityId with CityName), and each of them is set on its own without being
	 * derived from its partner.
	 */
	private int UserSex;
	private String UserSexName;
	private int UserType;
	private String UserTypeName;
	private String UserZXID;
	
	public String getUserPhotoSmall() {
		return UserPhotoSmall;
	}
	/**
	 * The parameter differs from the field only by the case of its first letter, so the plain
	 * assignment without this writes the capitalised field.
	 */
	public void setUserPhotoSmall(String userPhotoSmall) {
		UserPhotoSmall = userPhotoSmall;
	}
	public String getUserPhotoBig() {
		return UserPhotoBig;
	}
	public void setUserPhotoBig(String userPhotoBig) {
		UserPhotoBig = userPhotoBig;
	}
	public void setIPAddress(String iPAddress) {
		this.IPAddress = iPAddress;
	}
	public String getIPAddress() {
		return IPAddress;
	}
	public void setUserDataComplete(int userDataComplete) {
		this.UserDataComplete = userDataComplete;
	}
	public int getUserDataComplete() {
		return UserDataComplete;
	}
	public void setThankUserId(int thankUserId) {
		this.ThankUserId = thankUserId;
	}
	public int getThankUserId() {
		return ThankUserId;
	}
	public void setUserTypeName(String userTypeName) {
		this.UserTypeName = userTypeName;
	}
	public String getUserTypeName() {
		return UserTypeName;
	}
	public void setSubUserId(int subUserId) {
		this.SubUserId = subUserId;
	}
	public int getSubUserId() {
		return SubUserId;
	}
	public void setUserId(int userId) {
		this.UserId = userId;
	}
	public int getUserId() {
		return UserId;
	}
	public void setShowUserName(String showUserName) {
		this.ShowUserName = showUserName;
	}
	public String getShowUserName() {
		return ShowUserName;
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
	public void setAddTime(String addTime) {
		this.AddTime = addTime;
	}
	public String getAddTime() {
		return AddTime;
	}
	public void setAskThankId(int askThankId) {
		this.AskThankId = askThankId;
	}
	public int getAskThankId() {
		return AskThankId;
	}
	public void setAccountDou(int accountDou) {
		this.AccountDou = accountDou;
	}
	public int getAccountDou() {
		return AccountDou;
	}
	public void setAccountBi(int accountBi) {
		this.AccountBi = accountBi;
	}
	public int getAccountBi() {
		return AccountBi;
	}
	public void setAskAnswerId(int askAnswerId) {
		this.AskAnswerId = askAnswerId;
	}
	public int getAskAnswerId() {
		return AskAnswerId;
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
	public void setThankContent(String thankContent) {
		this.ThankContent = thankContent;
	}
	public String getThankContent() {
		return ThankContent;
	}
	public void setAskProblemId(int askProblemId) {
		this.AskProblemId = askProblemId;
	}
	public int getAskProblemId() {
		return AskProblemId;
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
