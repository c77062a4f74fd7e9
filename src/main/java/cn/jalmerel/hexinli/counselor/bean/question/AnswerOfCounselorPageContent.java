/*
 * Holds one entry of the list that AnswerOfCounselorRoot carries in its PageContent field: a
 * problem's title and text, an answer's text, the ids that tie them together, several counts, and
 * fields about the asking user and the call options. It is a plain mutable holder. Each private
 * field has a setter that stores the argument as given and a getter that returns it, with no
 * checks, so a String field stays null and an int field stays 0 until set.
 */
package cn.jalmerel.hexinli.counselor.bean.question;

import java.io.Serializable;

public class AnswerOfCounselorPageContent implements Serializable{

	/**
	 * Java serialization compares this value when reading a stored instance back, so it must stay
	 * static final long, and changing it makes instances written earlier unreadable by this class.
	 * Every field is a primitive or a String, so an instance serializes without needing any other
	 * type to be Serializable.
	 */
	public static final long serialVersionUID = 2585123457665493734L;
	
	private int AnswerCount;
	private int BrowseCount;
	private String UserName;
	private String UserPhoto;
	private String ProblemContent;
	private String AddTime;
	private String AnswerContent;
	private int ThankCount;
	private int AskProblemId;
	/**
	 * IsCanCall and CallCharge are Strings here and CallIsSolve below is an int, while AskContent
	 * and PageContent declare the same names as boolean and int, so values can't be copied between
	 * these classes without converting them.
	 */
	private String IsCanCall;
	private int AskAnswerId;
	private String CallCharge;
	private String ProblemTitle;
	private String UserNick;
	private int CallIsSolve;
	private int ConsultClassfyId;

	public void setAnswerCount(int AnswerCount) {
		this.AnswerCount = AnswerCount;
	}

	public int getAnswerCount() {
		return AnswerCount;
	}

	public void setBrowseCount(int BrowseCount) {
		this.BrowseCount = BrowseCount;
	}

	public int getBrowseCount() {
		return BrowseCount;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserPhoto(String UserPhoto) {
		this.UserPhoto = UserPhoto;
	}

	public String getUserPhoto() {
		return UserPhoto;
	}

	public void setProblemContent(String ProblemContent) {
		this.ProblemContent = ProblemContent;
	}

	public String getProblemContent() {
		return ProblemContent;
	}

	public void setAddTime(String AddTime) {
		this.AddTime = AddTime;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAnswerContent(String AnswerContent) {
		this.AnswerContent = AnswerContent;
	}

	public String getAnswerContent() {
		return AnswerContent;
	}

	public void setThankCount(int ThankCount) {
		this.ThankCount = ThankCount;
	}

	public int getThankCount() {
		return ThankCount;
	}

	public void setAskProblemId(int AskProblemId) {
		this.AskProblemId = AskProblemId;
	}

	public int getAskProblemId() {
		return AskProblemId;
	}

	public void setIsCanCall(String IsCanCall) {
		this.IsCanCall = IsCanCall;
	}

	public String getIsCanCall() {
		return IsCanCall;
	}

	public void setAskAnswerId(int AskAnswerId) {
		this.AskAnswerId = AskAnswerId;
	}

	public int getAskAnswerId() {
		return AskAnswerId;
	}

	public void setCallCharge(String CallCharge) {
		this.CallCharge = CallCharge;
	}

	public String getCallCharge() {
		return CallCharge;
	}

	public void setProblemTitle(String ProblemTitle) {
		this.ProblemTitle = ProblemTitle;
	}

	public String getProblemTitle() {
		return ProblemTitle;
	}

	public void setUserNick(String UserNick) {
		this.UserNick = UserNick;
	}

	public String getUserNick() {
		return UserNick;
	}

	public void setCallIsSolve(int CallIsSolve) {
		this.CallIsSolve = CallIsSolve;
	}

	public int getCallIsSolve() {
		return CallIsSolve;
	}

	public void setConsultClassfyId(int ConsultClassfyId) {
		this.ConsultClassfyId = ConsultClassfyId;
	}

	public int getConsultClassfyId() {
		return ConsultClassfyId;
	}

}
