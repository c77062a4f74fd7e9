/*
 * Holds the full record of one problem: its title, text, times, counts, call settings, the asking
 * user as a UserInfoSmall, and the list of ListAnswer entries given to it, each of which carries
 * its own ListPump list. ProblemDetailRoot exposes one of these through getOtherContent. Fields
 * are set and read only through plain accessors with no checks or copies, and unlike PageContent
 * the class is not Serializable.
 */
package cn.jalmerel.hexinli.counselor.bean.question;

import java.util.List;

public class AskContent {

	private boolean IsAnonymous;
	private String ProblemContent;
	private boolean CallIsSolve;
	private String AddTime;
	private int AnswerCount;
	/**
	 * Typed UserInfoSmall, whereas PageContent and ListAnswer use UserInfo for their user fields,
	 * so a user object can't be moved between those classes without a conversion.
	 */
	private UserInfoSmall UserInfo;
	private boolean IsHaveBiAccount;
	private boolean IsCanCall;
	private int CallCharge;
	private int BrowseCount;
	private String UpdateTime;
	private String ProblemTitle;
	private int ConsultClassfyId;
	private int AskProblemId;
	private String ProblemTelStateName;
	/**
	 * The field shares its name with the ListAnswer type. Java keeps type names and variable names
	 * apart, so the declaration and the setter parameter still compile, but renaming either one
	 * needs care. The list stays null until setListAnswer runs, and the getter returns the stored
	 * list, not a copy.
	 */
	private List<ListAnswer> ListAnswer;

	public void setIsAnonymous(boolean IsAnonymous) {
		this.IsAnonymous = IsAnonymous;
	}

	public boolean getIsAnonymous() {
		return IsAnonymous;
	}

	public void setProblemContent(String ProblemContent) {
		this.ProblemContent = ProblemContent;
	}

	public String getProblemContent() {
		return ProblemContent;
	}

	public void setCallIsSolve(boolean CallIsSolve) {
		this.CallIsSolve = CallIsSolve;
	}

	public boolean getCallIsSolve() {
		return CallIsSolve;
	}

	public void setAddTime(String AddTime) {
		this.AddTime = AddTime;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAnswerCount(int AnswerCount) {
		this.AnswerCount = AnswerCount;
	}

	public int getAnswerCount() {
		return AnswerCount;
	}

	public void setUserInfo(UserInfoSmall UserInfo) {
		this.UserInfo = UserInfo;
	}

	public UserInfoSmall getUserInfo() {
		return UserInfo;
	}

	public void setIsHaveBiAccount(boolean IsHaveBiAccount) {
		this.IsHaveBiAccount = IsHaveBiAccount;
	}

	public boolean getIsHaveBiAccount() {
		return IsHaveBiAccount;
	}

	public void setIsCanCall(boolean IsCanCall) {
		this.IsCanCall = IsCanCall;
	}

	public boolean getIsCanCall() {
		return IsCanCall;
	}

	public void setListAnswer(List<ListAnswer> ListAnswer) {
		this.ListAnswer = ListAnswer;
	}

	public List<ListAnswer> getListAnswer() {
		return ListAnswer;
	}

	public void setCallCharge(int CallCharge) {
		this.CallCharge = CallCharge;
	}

	public int getCallCharge() {
		return CallCharge;
	}

	public void setBrowseCount(int BrowseCount) {
		this.BrowseCount = BrowseCount;
	}

	public int getBrowseCount() {
		return BrowseCount;
	}

	public void setUpdateTime(String UpdateTime) {
		this.UpdateTime = UpdateTime;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setProblemTitle(String ProblemTitle) {
		this.ProblemTitle = ProblemTitle;
	}

	public String getProblemTitle() {
		return ProblemTitle;
	}

	public void setConsultClassfyId(int ConsultClassfyId) {
		this.ConsultClassfyId = ConsultClassfyId;
	}

	public int getConsultClassfyId() {
		return ConsultClassfyId;
	}

	public void setAskProblemId(int AskProblemId) {
		this.AskProblemId = AskProblemId;
	}

	public int getAskProblemId() {
		return AskProblemId;
	}

	public void setProblemTelStateName(String ProblemTelStateName) {
		this.ProblemTelStateName = ProblemTelStateName;
	}

	public String getProblemTelStateName() {
		return ProblemTelStateName;
	}

}
