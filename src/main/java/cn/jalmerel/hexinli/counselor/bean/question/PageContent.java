/*
 * Holds one problem summary in the list that AskRootBean carries: title, text, times, counts, call
 * settings, the asking user as a UserInfo, and an AnswerContent text. It shares most field names
 * with AskContent, but it has no answer list and types its user as UserInfo. Its fields are
 * primitives, Strings or a Serializable UserInfo, so standard Java serialization can write a whole
 * instance, user included. The accessors store and return values without checks.
 */
package cn.jalmerel.hexinli.counselor.bean.question;

import java.io.Serializable;

public class PageContent  implements Serializable{

	/**
	 * Must stay static final long for serialization to use it. Changing it stops instances written
	 * under the old value from being read back.
	 */
	public static final long serialVersionUID = 2452709258645493734L;
	private boolean IsAnonymous;
	private String ProblemContent;
	private boolean CallIsSolve;
	private String AddTime;
	private int AnswerCount;
	private UserInfo UserInfo;
	private boolean IsHaveBiAccount;
	private boolean IsCanCall;
	private int CallCharge;
	private int BrowseCount;
	private String UpdateTime;
	private String ProblemTitle;
	private int ConsultClassfyId;
	private int AskProblemId;
	private String AnswerContent;
	
	private String ProblemTelStateName;

	public String getAnswerContent() {
		return AnswerContent;
	}

	/**
	 * The parameter is lower-case, so the assignment reaches the field without this. If the
	 * parameter were renamed to AnswerContent, the line would assign the parameter to itself and
	 * leave the field unchanged.
	 */
	public void setAnswerContent(String answerContent) {
		AnswerContent = answerContent;
	}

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

	public void setUserInfo(UserInfo UserInfo) {
		this.UserInfo = UserInfo;
	}

	public UserInfo getUserInfo() {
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

	/**
	 * Prints the fields in order and wraps Strings in single quotes, so a null title shows as
	 * ProblemTitle='null'. UserInfo prints through its own toString, or as null if it is unset.
	 * For example, an instance with only AskProblemId set to 12 ends with ", AskProblemId=12,
	 * ProblemTelStateName='null'}".
	 */
	@Override
	public String toString() {
		return "PageContent{" +
				"IsAnonymous=" + IsAnonymous +
				", ProblemContent='" + ProblemContent + '\'' +
				", CallIsSolve=" + CallIsSolve +
				", AddTime='" + AddTime + '\'' +
				", AnswerCount=" + AnswerCount +
				", UserInfo=" + UserInfo +
				", IsHaveBiAccount=" + IsHaveBiAccount +
				", IsCanCall=" + IsCanCall +
				", CallCharge=" + CallCharge +
				", BrowseCount=" + BrowseCount +
				", UpdateTime='" + UpdateTime + '\'' +
				", ProblemTitle='" + ProblemTitle + '\'' +
				", ConsultClassfyId=" + ConsultClassfyId +
				", AskProblemId=" + AskProblemId +
				", ProblemTelStateName='" + ProblemTelStateName + '\'' +
				'}';
	}
}
